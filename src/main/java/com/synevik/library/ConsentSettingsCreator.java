/*
 * Rebuilds ConsentSettings objects from an Android Parcel in the SafeParcelable layout. It reads
 * the object header to find where the object ends, decodes fields by id up to that point, then
 * checks that the parcel stopped exactly there.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConsentSettingsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String stringField3 = null;
        String stringField4 = null;
        String stringField5 = null;
        int intField2 = 0;
        // Fields may come in any order. Id 2 is an int and ids 3 to 5 are strings. Any other id is
        // skipped, and an id that never appears leaves its value at 0 or null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            int k = SafeParcelReader.getFieldId(header);
            if (k != 2) {
                if (k != 3) {
                    if (k != 4) {
                        if (k != 5) {
                            SafeParcelReader.skipUnknownField(parcel, header);
                        } else {
                            stringField5 = SafeParcelReader.createString(parcel, header);
                        }
                    } else {
                        stringField4 = SafeParcelReader.createString(parcel, header);
                    }
                } else {
                    stringField3 = SafeParcelReader.createString(parcel, header);
                }
            } else {
                intField2 = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConsentSettings(intField2, stringField3, stringField4, stringField5);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ConsentSettings[size];
    }
}
