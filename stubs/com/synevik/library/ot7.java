package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * Stand-in for com.google.firebase.Timestamp (obfuscated name): seconds and nanoseconds since the
 * epoch, as the stand-in document store keeps them. now() hands out the readable twin Timestamp,
 * so its result fits both names.
 */
public class ot7 implements Comparable<ot7>, Parcelable {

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
    public static Timestamp k() {
        return now();
    }

    public static Timestamp now() {
        return new Timestamp(new Date());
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

    public static final Creator<ot7> CREATOR = new Creator<ot7>() {
        @Override
        public ot7 createFromParcel(Parcel in) {
            return new Timestamp(in.readLong(), in.readInt());
        }

        @Override
        public ot7[] newArray(int size) {
            return new ot7[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(seconds);
        dest.writeInt(nanoseconds);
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
