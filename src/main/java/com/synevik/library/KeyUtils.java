package com.synevik.library;

import kotlin.reflect.KClass;

/** Koin's index key under a second name the help SDK's modules use; hands on to KeyBuilder. */
public final class KeyUtils {
    private KeyUtils() {
    }

    public static String indexKey(KClass<?> type, Qualifier qualifier, Qualifier scopeQualifier) {
        return KeyBuilder.build(type, qualifier, scopeQualifier);
    }
}
