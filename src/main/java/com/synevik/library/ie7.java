package com.synevik.library;

import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Kotlin's StringsKt under its obfuscated name, handing on to kotlin.text: B0 = trim,
 * D = contains (default-argument form), g0 = split (default-argument form), m0 = substring(range),
 * r0 = substringAfterLast.
 */
public final class ie7 {

    private ie7() {
    }

    public static CharSequence B0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains(other, ignoreCase); bit 2 of mask leaves ignoreCase out (false). */
    public static boolean D(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** split(delimiters, ignoreCase, limit); bits 4 and 8 of mask leave those out (false, 0). */
    public static List<String> g0(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask,
                                  Object marker) {
        return StringsKt.split(text, delimiters, (mask & 4) == 0 && ignoreCase, (mask & 8) == 0 ? limit : 0);
    }

    public static String m0(String text, IntRange range) {
        return StringsKt.substring(text, range);
    }

    /** substring(range) for the range as wf3 names it. */
    public static String m0(String text, wf3 range) {
        return m0(text, range.toIntRange());
    }

    public static String r0(String text, char delimiter, String missing) {
        return StringsKt.substringAfterLast(text, delimiter, missing);
    }
}
