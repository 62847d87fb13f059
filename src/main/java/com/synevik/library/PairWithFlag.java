/*
 * Holds two strings and a flag, and writes them to a parcel as SafeParcel fields 1, 2 and 3 inside
 * one object header.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A parcelable pair of strings with a flag, fields 1 to 3.
 * PairWithFlagCreator reads it back.
 */
public final class PairWithFlag extends AbstractSafeParcelable {

    public static final Parcelable.Creator<PairWithFlag> CREATOR = new PairWithFlagCreator();

    public final String first;
    public final String second;
    public final boolean flag;

    public PairWithFlag(String first, String second, boolean flag) {
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The returned position is needed by finishObjectHeader, which goes back to it to record
        // the object's total size once the fields are written.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        // With writeNull false, a null string writes no field at all, so the reader keeps its
        // default for that id.
        SafeParcelWriter.writeString(dest, 1, first, false);
        SafeParcelWriter.writeString(dest, 2, second, false);
        SafeParcelWriter.writeBoolean(dest, 3, flag);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
