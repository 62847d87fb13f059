package com.synevik.library;

import kotlin.ranges.IntRange;

/** kotlin.ranges.IntRange under its obfuscated name: the ints from start to endInclusive. */
public final class wf3 {
    private final int start;
    private final int endInclusive;

    public wf3(int start, int endInclusive) {
        this.start = start;
        this.endInclusive = endInclusive;
    }

    public int getStart() {
        return start;
    }

    public int getEndInclusive() {
        return endInclusive;
    }

    public IntRange toIntRange() {
        return new IntRange(start, endInclusive);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof wf3 && ((wf3) other).start == start && ((wf3) other).endInclusive == endInclusive;
    }

    @Override
    public int hashCode() {
        return 31 * start + endInclusive;
    }

    @Override
    public String toString() {
        return start + ".." + endInclusive;
    }
}
