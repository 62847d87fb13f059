/*
 * Rebuilds a PairWithFlag from safe-parcel data, reading two strings and a boolean by field id in
 * whatever order they appear.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PairWithFlagCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        boolean flag = false;
        // Loops to the end offset given by the object header. Field ids 1 and 2 fill the strings
        // and 3 fills the flag; other ids are skipped, and fields that are absent stay null or
        // false.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                first = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 2) {
                second = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 3) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                flag = SafeParcelReader.readBoolean(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PairWithFlag(first, second, flag);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PairWithFlag[size];
    }
}
