package com.synevik.library;

import java.util.Date;

/**
 * Stand-in for com.google.firebase.Timestamp (obfuscated name): seconds and nanoseconds since the
 * epoch, as the stand-in document store keeps them.
 */
public class ot7 implements Comparable<ot7> {

    private final long seconds;
    private final int nanoseconds;

    public ot7(long seconds, int nanoseconds) {
        this.seconds = seconds;
        this.nanoseconds = nanoseconds;
    }

    public ot7(Date date) {
        long millis = date.getTime();
        long secs = Math.floorDiv(millis, 1000L);
        this.seconds = secs;
        this.nanoseconds = (int) (millis - secs * 1000L) * 1000000;
    }

    /** now() */
    public static ot7 k() {
        return now();
    }

    public static ot7 now() {
        return new ot7(new Date());
    }

    /** getSeconds() */
    public long j() {
        return getSeconds();
    }

    /** toDate() */
    public Date o() {
        return toDate();
    }

    public Date toDate() {
        return new Date(seconds * 1000L + nanoseconds / 1000000);
    }

    public long getSeconds() {
        return seconds;
    }

    public int getNanoseconds() {
        return nanoseconds;
    }

    @Override
    public int compareTo(ot7 other) {
        if (seconds != other.seconds) return Long.compare(seconds, other.seconds);
        return Integer.compare(nanoseconds, other.nanoseconds);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ot7 && ((ot7) o).seconds == seconds && ((ot7) o).nanoseconds == nanoseconds;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(seconds) * 31 + nanoseconds;
    }

    @Override
    public String toString() {
        return "Timestamp(seconds=" + seconds + ", nanoseconds=" + nanoseconds + ")";
    }
}
