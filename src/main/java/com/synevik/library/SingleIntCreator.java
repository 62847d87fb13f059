/*
 * Parcelable creator that reads a safe-parcel object holding at most one int, under field id 1,
 * and wraps it in fja.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SingleIntCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validate = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        // Reads headers until the end position given by validateObjectHeader. Other field ids are
        // skipped, a missing field 1 leaves 0, and a repeated field 1 keeps the last value read.
        while (parcel.dataPosition() < validate) {
            int spVar = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(spVar) != 1) {
                SafeParcelReader.skipUnknownField(parcel, spVar);
            } else {
                i = SafeParcelReader.readInt(parcel, spVar);
            }
        }
        // Throws if reading did not end exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, validate);
        return new fja(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new fja[i];
    }
}
