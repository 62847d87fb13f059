/*
 * Runtime-retained annotation carrying one required string; it can be placed on methods and fields
 * so reflection can read it.
 */
package com.synevik.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface FieldKey {
    String value();
}
