/*
 * Reads a safe-parcel object that holds a string under field id 1 and wraps that string in nyc.
 * newArray makes nyc arrays of the requested size.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StringParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int i = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;
        while (parcel.dataPosition() < i) {
            int header = SafeParcelReader.readHeader(parcel);
            // Fields with other ids are skipped. If id 1 repeats, the last value wins, and if it
            // is absent the value stays null.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                value = SafeParcelReader.createString(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at the end of the object.
        SafeParcelReader.ensureAtEnd(parcel, i);
        return new nyc(value);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new nyc[i];
    }
}
