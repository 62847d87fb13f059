/*
 * Holds a mutable start and end time in milliseconds with a fixed scale.
 */
package com.synevik.library;

public final class TimeSpan {
    public final float scale;
    public long endMillis;
    public long startMillis;

    public TimeSpan(long startMillis, long endMillis) {
        this.scale = 1.0f;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }
}
