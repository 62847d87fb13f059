package com.synevik.library;

import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection.getOrCreateKotlinClass under the names the help SDK's modules use. */
public final class TypeHelper {
    private TypeHelper() {
    }

    public static KClass<?> kotlinClass(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass<?> toKClass(Class<?> javaClass) {
        return kotlinClass(javaClass);
    }
}
