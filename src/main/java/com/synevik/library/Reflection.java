package com.synevik.library;

import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under the name the help SDK's definitions use (b = getOrCreateKotlinClass). */
public final class Reflection {
    private Reflection() {
    }

    public static KClass<?> getOrCreateKotlinClass(Class<?> javaClass) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(javaClass);
    }

    public static KClass<?> b(Class<?> javaClass) {
        return getOrCreateKotlinClass(javaClass);
    }
}
