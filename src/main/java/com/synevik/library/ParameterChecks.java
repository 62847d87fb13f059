package com.synevik.library;

import kotlin.jvm.internal.Intrinsics;

/** Kotlin's parameter and equality checks (Intrinsics) under the name the library's Java code uses. */
public final class ParameterChecks {
    private ParameterChecks() {
    }

    public static void checkNotNullParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
