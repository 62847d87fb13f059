/*
 * Rebuilds an m32 from a safe-parcel encoding. It reads the object header to find the end, then
 * walks each field header, keeping the string under field id 1 and skipping every other field.
 * Finally it checks that the position lands exactly on the end.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Creator for {@link m32}.
 */
public final class StringHolderCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String value = null;

        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // If field 1 appears more than once the last value wins; if it is absent, m32 receives
            // null.
            if (SafeParcelReader.getFieldId(header) != 1) {
                SafeParcelReader.skipUnknownField(parcel, header);
                continue;
            }
            value = SafeParcelReader.createString(parcel, header);
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new m32(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new m32[size];
    }
}
