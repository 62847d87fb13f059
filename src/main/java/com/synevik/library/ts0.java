package com.synevik.library;

/** kotlin.comparisons.ComparisonsKt under its obfuscated name: a(x, y) is compareValues(x, y), nulls first. */
public final class ts0 {
    private ts0() {
    }

    /** compareValues */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int a(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
}
