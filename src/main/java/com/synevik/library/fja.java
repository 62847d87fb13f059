/*
 * Carries a single int through a Parcel in the Google Play services safe-parcel format, written as
 * field 1 inside an object header.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A parcelable holding one int, field 1.
 * SingleIntCreator reads it back.
 */
public final class fja extends AbstractSafeParcelable {

    public static final Parcelable.Creator<fja> CREATOR = new SingleIntCreator();

    public final int value;

    public fja(int value) {
        this.value = value;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // finishObjectHeader fills in the size that this header marks, so field 1 must be written
        // between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeInt(dest, 1, value);
        SafeParcelWriter.finishObjectHeader(dest, header);
    }
}
