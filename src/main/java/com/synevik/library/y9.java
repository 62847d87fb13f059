package com.synevik.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * pub.devrel.easypermissions.AfterPermissionGranted under its obfuscated name: marks the method
 * to run again once the permissions asked for under request code value() are granted.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface y9 {
    int value();
}
