/*
 * Rebuilds a ParcelableValue2 from its SafeParcel form. The object header gives the position where
 * the object ends. Each field header up to that point is read in turn: field 1 is decoded as an
 * ExpenseRequest and any other field is skipped. If field 1 never appears, the result wraps null.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableValue2 back from its SafeParcel form: the ExpenseRequest in field 1.
 */
public final class ParcelableValueCreator implements Parcelable.Creator<ParcelableValue2> {

    @Override
    public ParcelableValue2 createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ExpenseRequest value = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                value = SafeParcelReader.createParcelable(parcel, header, ExpenseRequest.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if reading did not stop exactly at end, so a field whose length runs past the
        // object fails here instead of throwing off the next read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableValue2(value);
    }

    @Override
    public ParcelableValue2[] newArray(int size) {
        return new ParcelableValue2[size];
    }
}
