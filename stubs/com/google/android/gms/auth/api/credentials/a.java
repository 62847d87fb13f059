// Stands in for play-services-auth's credential save request under its obfuscated name a
// (play-services-auth is not in the build): the credential to save, a safe parcelable.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class a extends AbstractSafeParcelable {
    private final Credential credential;

    public a(Credential credential) {
        this.credential = credential;
    }

    public Credential getCredential() {
        return this.credential;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeParcelable(dest, 1, this.credential, flags, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
