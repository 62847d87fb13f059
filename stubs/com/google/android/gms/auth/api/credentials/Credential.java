// Stands in for play-services-auth's Credential (play-services-auth is not in the build): a saved
// sign-in credential (id, name, profile picture, id tokens, password, account type, given and family
// name), a safe parcelable read back by com.synevik.library.CredentialCreator.
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Collections;
import java.util.List;

public class Credential extends AbstractSafeParcelable {
    public static final Parcelable.Creator<Credential> CREATOR = new com.synevik.library.CredentialCreator();

    private final String id;
    private final String name;
    private final Uri profilePictureUri;
    private final List<IdToken> idTokens;
    private final String password;
    private final String accountType;
    private final String givenName;
    private final String familyName;

    /**
     * The library's constructor trims the id and throws on a null or empty one; this stub stores
     * every argument as given.
     */
    public Credential(String id, String name, Uri profilePictureUri, List<IdToken> idTokens, String password,
                      String accountType, String givenName, String familyName) {
        this.id = id;
        this.name = name;
        this.profilePictureUri = profilePictureUri;
        this.idTokens = idTokens == null ? Collections.emptyList() : Collections.unmodifiableList(idTokens);
        this.password = password;
        this.accountType = accountType;
        this.givenName = givenName;
        this.familyName = familyName;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Uri getProfilePictureUri() {
        return this.profilePictureUri;
    }

    public List<IdToken> getIdTokens() {
        return this.idTokens;
    }

    public String getPassword() {
        return this.password;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public String getGivenName() {
        return this.givenName;
    }

    public String getFamilyName() {
        return this.familyName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.id, false);
        SafeParcelWriter.writeString(dest, 2, this.name, false);
        SafeParcelWriter.writeParcelable(dest, 3, this.profilePictureUri, flags, false);
        SafeParcelWriter.writeTypedList(dest, 4, this.idTokens, false);
        SafeParcelWriter.writeString(dest, 5, this.password, false);
        SafeParcelWriter.writeString(dest, 6, this.accountType, false);
        SafeParcelWriter.writeString(dest, 9, this.givenName, false);
        SafeParcelWriter.writeString(dest, 10, this.familyName, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
