package com.synevik.library;

import java.util.List;

/**
 * String splitting the receipt code calls (Kotlin's CharSequence.split with its default arguments).
 */
public final class StringsSplitKt {

    private StringsSplitKt() {
    }

    public static List<String> split$default(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object unused) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return kotlin.text.StringsKt.split(text, delimiters, ignoreCase, limit);
    }
}
