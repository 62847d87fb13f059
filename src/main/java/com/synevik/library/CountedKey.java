/*
 * Pairs a string key with an atomic counter and makes the pair Parcelable: writeToParcel writes
 * the key and then the count, and the Parcel constructor reads them back in that same order.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.concurrent.atomic.AtomicLong;

public class CountedKey implements Parcelable {
    public final String key;
    /**
     * AtomicLong lets addCount and setCount run from several threads without locks; the reference
     * is final, and only its value changes.
     */
    public final AtomicLong count;

    public CountedKey(String key) {
        this.key = key;
        this.count = new AtomicLong(0);
    }

    /**
     * The read order must match writeToParcel, string first and then long, or the fields come back
     * mismatched.
     */
    public CountedKey(Parcel in) {
        this.key = in.readString();
        this.count = new AtomicLong(in.readLong());
    }

    public long getCount() {
        return count.get();
    }

    public String getKey() {
        return key;
    }

    public void addCount(long value) {
        // addAndGet wraps around on overflow, as Java long arithmetic does.
        count.addAndGet(value);
    }

    public void setCount(long value) {
        count.set(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(key);
        parcel.writeLong(count.get());
    }

    public static final Parcelable.Creator<CountedKey> CREATOR = new Parcelable.Creator<CountedKey>() {
        @Override
        public CountedKey createFromParcel(Parcel in) {
            return new CountedKey(in);
        }

        @Override
        public CountedKey[] newArray(int size) {
            return new CountedKey[size];
        }
    };

}
