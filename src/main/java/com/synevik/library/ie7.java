package com.synevik.library;

import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

/**
 * Kotlin's StringsKt under its obfuscated name, handing on to kotlin.text: m0 = substring(range).
 */
public final class ie7 {

    private ie7() {
    }

    public static String m0(String text, IntRange range) {
        return StringsKt.substring(text, range);
    }

    /** substring(range) for the range as wf3 names it. */
    public static String m0(String text, wf3 range) {
        return m0(text, range.toIntRange());
    }
}
