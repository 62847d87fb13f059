/*
 * Each helper first replaces any argument whose bit is set in mask with the Kotlin default, then
 * calls kotlin.text.StringsKt. The trailing Object argument is never read by these helpers.
 */
package com.synevik.library;

import java.util.List;

/**
 * The string helpers of the Kotlin standard library (kotlin.text.StringsKt) under the name the
 * library's Java code calls them by; the "$default" forms take the Kotlin default arguments
 * (mask bit set = argument left out).
 */
public final class StringUtilsKt {

    private StringUtilsKt() {
    }

    public static String trimIndent(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }

    /**
     * Bit 2 sets ignoreCase to false and bit 4 sets limit to 0, which Kotlin takes as no limit.
     * With mask 6, splitting "a,b,c" on "," gives [a, b, c].
     */
    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object unused) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        if ((mask & 4) != 0) {
            limit = 0;
        }
        return kotlin.text.StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    /**
     * Gives the same result as split, which already applies the mask.
     */
    public static List<String> split$default(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object unused) {
        return split(text, delimiters, ignoreCase, limit, mask, unused);
    }

    public static boolean contains(CharSequence text, char c, boolean ignoreCase, int mask, Object unused) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return kotlin.text.StringsKt.contains(text, c, ignoreCase);
    }

    /**
     * Bit 2 makes the whole text the fallback: "a.b.c" after the last "." gives "c", and "abc",
     * which has no ".", gives "abc".
     */
    public static String substringAfterLast$default(String text, String delimiter, String missingDelimiterValue, int mask, Object unused) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = text;
        }
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missingDelimiterValue);
    }

    /**
     * The same fallback rule applies here: "a.b" before "." gives "a".
     */
    public static String substringBefore(String text, String delimiter, String missingDelimiterValue, int mask, Object unused) {
        if ((mask & 2) != 0) {
            missingDelimiterValue = text;
        }
        return kotlin.text.StringsKt.substringBefore(text, delimiter, missingDelimiterValue);
    }
}
