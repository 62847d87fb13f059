/*
 * Parcelable wrapper around one Credential, written as field 1 of a header-delimited object.
 * writeToParcel hands the start position from beginObjectHeader to finishObjectHeader, so those
 * two calls must bracket every field write.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;

public final class CredentialParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialParcelable> CREATOR = new CredentialParcelableCreator();
    public final Credential credential;

    public CredentialParcelable(Credential credential) {
        this.credential = credential;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel);
        ParcelWriter.writeParcelable(parcel, 1, this.credential, flags, false);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
