/*
 * Rebuilds a ParcelableValue by reading SafeParcel fields up to the end of its object header, with
 * field 1 an int and field 2 a string.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a ParcelableValue back from its SafeParcel form (the fields its writeToParcel writes).
 */
public final class ParcelableCreator implements Parcelable.Creator<ParcelableValue> {

    @Override
    public ParcelableValue createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // These defaults stand when a field is absent, so a parcel without field 1 gives value 0.
        int value = 0;
        String label = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    value = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped using their recorded size, so extra fields do not
                    // break reading.
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws if the read position is not exactly at the object's end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ParcelableValue(value, label);
    }

    @Override
    public ParcelableValue[] newArray(int size) {
        return new ParcelableValue[size];
    }
}
