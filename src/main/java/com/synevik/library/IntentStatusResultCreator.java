/*
 * Rebuilds an IntentStatusResult from a safe-parcel encoded parcel. It reads tagged fields until
 * the object's end, whatever their order, and then builds the result from them.
 */
package com.synevik.library;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads an IntentStatusResult back from a parcel: field 1 the version, 2 the result code, 3 the
 * resolution intent.
 */
public final class IntentStatusResultCreator implements Parcelable.Creator<IntentStatusResult> {

    @Override
    public IntentStatusResult createFromParcel(Parcel parcel) {
        // validateObjectHeader gives the end position of this object's data; the loop reads field
        // headers until the parcel position reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Defaults for fields the parcel lacks: 0 for both codes and null for the intent.
        int statusCode = 0;
        int resultCode = 0;
        Intent data = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    statusCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    resultCode = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    data = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped by their size, so a parcel carrying extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the object's end before the result is built.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new IntentStatusResult(statusCode, resultCode, data);
    }

    @Override
    public IntentStatusResult[] newArray(int size) {
        return new IntentStatusResult[size];
    }
}
