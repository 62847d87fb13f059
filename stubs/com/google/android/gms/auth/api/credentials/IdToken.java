// Stands in for play-services-auth's IdToken (play-services-auth is not in the build): an id token
// of a saved credential and the account type it is for; a safe parcelable.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class IdToken extends AbstractSafeParcelable {
    public static final Parcelable.Creator<IdToken> CREATOR = new Parcelable.Creator<IdToken>() {
        @Override
        public IdToken createFromParcel(Parcel parcel) {
            int end = SafeParcelReader.validateObjectHeader(parcel);
            String accountType = null;
            String idToken = null;
            while (parcel.dataPosition() < end) {
                int header = SafeParcelReader.readHeader(parcel);
                int id = SafeParcelReader.getFieldId(header);
                if (id == 1) {
                    accountType = SafeParcelReader.createString(parcel, header);
                } else if (id == 2) {
                    idToken = SafeParcelReader.createString(parcel, header);
                } else {
                    SafeParcelReader.skipUnknownField(parcel, header);
                }
            }
            SafeParcelReader.ensureAtEnd(parcel, end);
            return new IdToken(accountType, idToken);
        }

        @Override
        public IdToken[] newArray(int size) {
            return new IdToken[size];
        }
    };

    private final String accountType;
    private final String idToken;

    /**
     * The library's IdToken throws IllegalArgumentException for a null or empty account type or
     * token; this stub keeps whatever it is given.
     */
    public IdToken(String accountType, String idToken) {
        this.accountType = accountType;
        this.idToken = idToken;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public String getIdToken() {
        return this.idToken;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(dest);
        SafeParcelWriter.writeString(dest, 1, this.accountType, false);
        SafeParcelWriter.writeString(dest, 2, this.idToken, false);
        SafeParcelWriter.finishObjectHeader(dest, start);
    }
}
