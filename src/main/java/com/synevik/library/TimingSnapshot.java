/*
 * Holds six timing and size values copied once from a TimingSnapshotBuilder. The getters carry
 * field numbers 1 to 6 in the order start time, end time, duration, elapsed, count and size, which
 * differs from the order the fields are declared in.
 */
package com.synevik.library;

public final class TimingSnapshot {
    /**
     * The values are boxed Long, so a getter returns whatever the builder held, including null.
     */
    public final Long startTime;
    public final Long endTime;
    public final Long durationMillis;
    public final Long elapsed;
    public final Long count;
    public final Long size;

    public TimingSnapshot(final TimingSnapshotBuilder builder, final SnapshotMarker marker) {
        this.startTime = TimingSnapshotBuilder.startTimeOf(builder);
        this.endTime = TimingSnapshotBuilder.endTimeOf(builder);
        this.durationMillis = TimingSnapshotBuilder.durationMillisOf(builder);
        this.elapsed = TimingSnapshotBuilder.elapsedOf(builder);
        this.count = TimingSnapshotBuilder.countOf(builder);
        this.size = TimingSnapshotBuilder.sizeOf(builder);
    }

    @FieldNumber(number = 3)
    public final Long getDurationMillis() {
        return this.durationMillis;
    }

    @FieldNumber(number = 4)
    public final Long getElapsed() {
        return this.elapsed;
    }

    @FieldNumber(number = 1)
    public final Long getStartTime() {
        return this.startTime;
    }

    @FieldNumber(number = 5)
    public final Long getCount() {
        return this.count;
    }

    @FieldNumber(number = 2)
    public final Long getEndTime() {
        return this.endTime;
    }

    @FieldNumber(number = 6)
    public final Long getSize() {
        return this.size;
    }
}
