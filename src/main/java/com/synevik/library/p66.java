package com.synevik.library;

import kotlin.jvm.internal.Reflection;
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
}
