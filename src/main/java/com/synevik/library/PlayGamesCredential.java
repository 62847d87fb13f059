/*
 * An auth credential that wraps a server auth code, checked non-empty when built, under the
 * provider id playgames.google.com. createVerifyRequest puts the provider id, the token and the
 * given string into a VerifyAssertionRequest with the other slots null. copy builds a new
 * credential with the same token.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PlayGamesCredential
        extends AuthCredential {

    @NonNull
    public static final Parcelable.Creator<PlayGamesCredential> CREATOR =
            new PlayGamesCredentialCreator();

    public final String token;

    @NonNull
    public static VerifyAssertionRequest createVerifyRequest(@NonNull PlayGamesCredential credential, @Nullable String str) {
        Checks.checkNotNull(credential);

        return new VerifyAssertionRequest(
                null, null, credential.getProviderId(), null, null, credential.token, str, null, null);
    }

    public PlayGamesCredential(@NonNull String serverAuthCode) {
        token = Checks.checkNotEmpty(serverAuthCode);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The offset returned by beginObjectHeader must be passed to finishObjectHeader, and the
        // token is written as field 1.
        int start = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 1, token, false);
        ParcelWriter.finishObjectHeader(dest, start);
    }

    @NonNull
    @Override
    public String getProviderId() {
        return "playgames.google.com";
    }

    @NonNull
    @Override
    public final AuthCredential copy() {
        return new PlayGamesCredential(token);
    }
}
