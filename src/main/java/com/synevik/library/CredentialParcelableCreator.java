/*
 * Rebuilds a CredentialParcelable from the safe-parcel format. It reads field headers up to the
 * object's end, unparcels the credential through Credential.CREATOR, skips every other field by
 * its length, and checks that reading stopped exactly at the end.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a CredentialParcelable back from a parcel: field 1 is the credential.
 */
public final class CredentialParcelableCreator implements Parcelable.Creator<CredentialParcelable> {

    @Override
    public CredentialParcelable createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when the parcel has no field 1, and the object is then built with null.
        Credential credential = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            if (SafeParcelReader.getFieldId(header) == 1) {
                credential = SafeParcelReader.createParcelable(parcel, header, Credential.CREATOR);
            } else {
                SafeParcelReader.skipUnknownField(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new CredentialParcelable(credential);
    }

    @Override
    public CredentialParcelable[] newArray(int size) {
        return new CredentialParcelable[size];
    }
}
