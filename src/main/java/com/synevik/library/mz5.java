package com.synevik.library;

/** kotlin.ranges.RangesKt under its obfuscated name: l = until (from, up to but not including to). */
public final class mz5 {
    private mz5() {
    }

    public static wf3 l(int from, int to) {
        return new wf3(from, to - 1);
    }
}
