/*
 * Rebuilds a TokenResult from a SafeParcelable-format parcel by walking its fields from the object
 * header up to the end position that header gives, keeping the three known ids and passing over
 * the rest.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a TokenResult back from a parcel: field 1 the token, 2 the payload, 3 the label.
 */
public final class TokenResultCreator implements Parcelable.Creator<TokenResult> {

    @Override
    public TokenResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        ResultStatus payload = null;
        String label = null;
        // Fields may come in any order. An id that appears twice keeps its last value, and an id
        // never seen leaves its variable null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    token = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    payload = SafeParcelReader.createParcelable(parcel, header, ResultStatus.CREATOR);
                    break;
                case 3:
                    label = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are stepped over using the size in their header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws SafeParcelReader's parse exception if reading did not stop exactly at end.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TokenResult(token, payload, label);
    }

    @Override
    public TokenResult[] newArray(int size) {
        return new TokenResult[size];
    }
}
