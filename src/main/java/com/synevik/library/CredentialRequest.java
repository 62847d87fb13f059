package com.synevik.library;

import android.os.Parcel;

/**
 * What the credentials service is asked to retrieve (play-services-auth's CredentialRequest):
 * whether password credentials are wanted and which account types; a safe parcelable.
 */
public final class CredentialRequest extends AbstractSafeParcelable {
    public final boolean passwordLoginSupported;
    public final String[] accountTypes;

    public CredentialRequest(boolean passwordLoginSupported, String[] accountTypes) {
        this.passwordLoginSupported = passwordLoginSupported;
        this.accountTypes = accountTypes == null ? new String[0] : accountTypes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeBoolean(dest, 1, this.passwordLoginSupported);
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeStringArray(dest, 2, this.accountTypes, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }
}
