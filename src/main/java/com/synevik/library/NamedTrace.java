/*
 * Annotation kept at runtime for classes and other annotations, carrying an optional string value.
 */
package com.synevik.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
public @interface NamedTrace {
    String value() default "";
}
