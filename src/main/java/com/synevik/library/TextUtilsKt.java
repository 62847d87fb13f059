package com.synevik.library;

/**
 * TextUtilsKt.kt's functions (class TextUtilsKtKt) in the form Java callers of the SDK name them:
 * Kotlin's default-arguments call, where mask bit 0 set means uppercase takes its default (true).
 */
public final class TextUtilsKt {

    private TextUtilsKt() {
    }

    public static String extractInitials(String name, boolean uppercase, int mask, Object marker) {
        return TextUtilsKtKt.extractInitials(name, (mask & 1) != 0 || uppercase);
    }
}
