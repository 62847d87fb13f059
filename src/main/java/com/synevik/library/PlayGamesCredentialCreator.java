/*
 * Rebuilds a PlayGamesCredential from its SafeParcel form by walking field headers up to the
 * object's end. Field 1 is read as a string and every other field is skipped, so the credential
 * gets a null token when field 1 is missing.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a PlayGamesCredential back from its SafeParcel form: the server auth code in field 1.
 */
public final class PlayGamesCredentialCreator implements Parcelable.Creator<PlayGamesCredential> {

    @Override
    public PlayGamesCredential createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String token = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                token = SafeParcelReader.createString(parcel, header);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Throws unless reading stopped exactly at end, which catches a field whose length runs
        // past the object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new PlayGamesCredential(token);
    }

    @Override
    public PlayGamesCredential[] newArray(int size) {
        return new PlayGamesCredential[size];
    }
}
