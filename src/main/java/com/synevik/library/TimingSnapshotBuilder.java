/*
 * Collects six optional Long values through setters that each return this builder, so calls can be
 * chained, and build hands the builder itself to TimingSnapshot's constructor. The static ...Of
 * methods read the private fields back from a given builder. A value never set reads as null, and
 * setting one twice keeps the last value.
 */
package com.synevik.library;

/**
 * Builds a TimingSnapshot: the start and end times, duration, elapsed time, count and size, each
 * left null unless set.
 */
public final class TimingSnapshotBuilder {
    private Long startTime;
    private Long endTime;
    private Long durationMillis;
    private Long elapsed;
    private Long count;
    private Long size;

    public TimingSnapshotBuilder setStartTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

    public TimingSnapshotBuilder setEndTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

    public TimingSnapshotBuilder setDurationMillis(Long durationMillis) {
        this.durationMillis = durationMillis;
        return this;
    }

    public TimingSnapshotBuilder setElapsed(Long elapsed) {
        this.elapsed = elapsed;
        return this;
    }

    public TimingSnapshotBuilder setCount(Long count) {
        this.count = count;
        return this;
    }

    public TimingSnapshotBuilder setSize(Long size) {
        this.size = size;
        return this;
    }

    /**
     * No value is checked or required here; the builder itself goes to the constructor, with null
     * as the second argument.
     */
    public TimingSnapshot build() {
        return new TimingSnapshot(this, null);
    }

    /**
     * These readers are static and take the builder to read, so a null builder argument throws
     * NullPointerException on the field access.
     */
    public static Long startTimeOf(TimingSnapshotBuilder builder) {
        return builder.startTime;
    }

    public static Long endTimeOf(TimingSnapshotBuilder builder) {
        return builder.endTime;
    }

    public static Long durationMillisOf(TimingSnapshotBuilder builder) {
        return builder.durationMillis;
    }

    public static Long elapsedOf(TimingSnapshotBuilder builder) {
        return builder.elapsed;
    }

    public static Long countOf(TimingSnapshotBuilder builder) {
        return builder.count;
    }

    public static Long sizeOf(TimingSnapshotBuilder builder) {
        return builder.size;
    }
}
