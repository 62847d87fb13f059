package com.synevik.library;

/**
 * Kotlin string helpers the receipt code calls with their default arguments (isBlank,
 * replace$default); the work is done by kotlin.text.StringsKt.
 */
public final class StringsKt {

    private StringsKt() {
    }

    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    /** replace(oldValue, newValue, ignoreCase) with ignoreCase false by default (mask bit 4). */
    public static String replace$default(String text, String oldValue, String newValue, boolean ignoreCase, int mask, Object unused) {
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
