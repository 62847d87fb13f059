package com.synevik.library;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KClass;

/**
 * kotlin.jvm.internal.Reflection under its obfuscated name: b(Class) = getOrCreateKotlinClass, the
 * KClass that the report fragments hand to bm2.a for their view model.
 */
public final class p66 {
    private p66() {
    }

    public static KClass b(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }

    /**
     * property0: the reflected form of a property reference. Without kotlin-reflect the reference
     * stands for itself (as Kotlin's default reflection factory does).
     */
    public static KCallable e(fu3 property) {
        return property;
    }
}
