/*
 * Runtime-visible annotation for types and other annotations that names a NullValueProvider class.
 */
package com.synevik.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.ANNOTATION_TYPE, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface UsesSerializer {
  Class<? extends NullValueProvider> value();
}
