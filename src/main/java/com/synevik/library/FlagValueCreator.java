/*
 * Rebuilds FlagValue objects from a Parcel in SafeParcel layout. It reads the header to get the
 * object's end offset and reads tagged fields until that offset. It then checks that the read
 * ended exactly there and passes the boolean, the string and the two ints to the FlagValue
 * constructor.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagValueCreator implements Parcelable.Creator<FlagValue> {
    @Override // android.os.Parcelable.Creator
    public final FlagValue[] newArray(int size) {
        return new FlagValue[size];
    }

    @Override // android.os.Parcelable.Creator
    public final FlagValue createFromParcel(Parcel parcel) {
        int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
        String text = null;
        int firstValue = 0;
        int secondValue = 0;
        boolean flag = false;
        while (parcel.dataPosition() < parcelEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            int fieldId = SafeParcelReader.getFieldId(header);
            if (fieldId == 1) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else if (fieldId == 2) {
                text = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                firstValue = SafeParcelReader.readInt(parcel, header);
            } else if (fieldId != 4) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                secondValue = SafeParcelReader.readInt(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
        return new FlagValue(flag, text, firstValue, secondValue);
    }
}
