/*
 * Rebuilds Credential objects from a Parcel in SafeParcel layout. createFromParcel takes the
 * object's end offset from its header, then reads tagged fields until that offset. It stores ids 1
 * to 6, 9 and 10 in locals and skips the rest. After checking that the read stopped exactly at the
 * end offset, it passes the eight values to the Credential constructor.
 */
package com.synevik.library;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.credentials.Credential;
import com.google.android.gms.auth.api.credentials.IdToken;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class CredentialCreator implements Parcelable.Creator<Credential> {
    @Override // android.os.Parcelable.Creator
    public final Credential[] newArray(int size) {
        return new Credential[size];
    }

    @Override // android.os.Parcelable.Creator
    public final Credential createFromParcel(Parcel parcel) {
        int parcelEnd = SafeParcelReader.validateObjectHeader(parcel);
        String id = null;
        String name = null;
        Uri uri = null;
        ArrayList<IdToken> idTokens = null;
        String password = null;
        String account = null;
        String givenName = null;
        String familyName = null;

        // Fields may come in any order and any may be missing, which leaves that value null; if an
        // id repeats, the later value wins.
        while (parcel.dataPosition() < parcelEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    id = SafeParcelReader.createString(parcel, header);
                    break;
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    uri = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 4:
                    idTokens = SafeParcelReader.createTypedList(parcel, header, IdToken.CREATOR);
                    break;
                case 5:
                    password = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    account = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    givenName = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    familyName = SafeParcelReader.createString(parcel, header);
                    break;
                // Ids 7 and 8 and any unknown id are skipped by their encoded size, which keeps
                // the read position on the next header.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading went past parcelEnd, rather than returning a half-read Credential.
        SafeParcelReader.ensureAtEnd(parcel, parcelEnd);
        return new Credential(id, name, uri, idTokens, password, account, givenName, familyName);
    }
}
