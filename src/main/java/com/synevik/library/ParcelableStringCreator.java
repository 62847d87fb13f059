/*
 * Rebuilds a ParcelableString from one SafeParcel object, where field 2 is the string and any
 * other id is skipped by its size.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableString back from its SafeParcel form (the fields its writeToParcel writes).
 */
public final class ParcelableStringCreator implements Parcelable.Creator<ParcelableString> {

    @Override
    public ParcelableString createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when field 2 is absent; if field 2 appears twice, the last one read wins.
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    value = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless the read position is exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableString(value);
    }

    @Override
    public ParcelableString[] newArray(int size) {
        return new ParcelableString[size];
    }
}
