package com.synevik.library;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a model field that JSON reading and writing take part in (Gson's @Expose).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonExposed {

    boolean serialize() default true;

    boolean deserialize() default true;
}
