/*
 * Rebuilds a GoogleSignInOptions from a Parcel written in the SafeParcel format. It reads the
 * object header to learn where the object ends, then reads tagged fields until that position,
 * assigning each by its field id. Finally it checks that the parcel stopped exactly at the end and
 * passes all ten values to the constructor. Fields may arrive in any order or be missing, and
 * missing ones keep the defaults set before the loop.
 */
package com.synevik.library;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end is the parcel position where this object's data stops. The loop reads fields only
        // while the position is below it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int intField1 = 0;
        ArrayList<Scope> scopes = null;
        Account account = null;
        boolean booleanField4 = false;
        boolean booleanField5 = false;
        boolean booleanField6 = false;
        String stringField7 = null;
        String stringField8 = null;
        ArrayList<SignInExtension> extensions = null;
        String stringField10 = null;
        while (parcel.dataPosition() < end) {
            // Each header is read first; getFieldId takes the field id out of it to pick the
            // branch.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    intField1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    scopes = SafeParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 3:
                    account = (Account) SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
                    break;
                case 4:
                    booleanField4 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 5:
                    booleanField5 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    booleanField6 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    stringField7 = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    stringField8 = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    ArrayList<SignInExtension> readExtensions = SafeParcelReader.createTypedList(parcel, header, SignInExtension.CREATOR);
                    extensions = readExtensions;
                    break;
                case 10:
                    stringField10 = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped, not rejected, so parcels carrying fields this
                    // creator does not handle still load.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // ensureAtEnd checks that reading finished exactly at end after the loop.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Arguments follow field ids 1 to 10 in order, matching the constructor's parameters.
        return new GoogleSignInOptions(intField1, scopes, account, booleanField4, booleanField5, booleanField6, stringField7, stringField8, extensions, stringField10);
    }

    @Override
    public final Object[] newArray(int i) {
        // This only sizes the array, and its slots start null.
        return new GoogleSignInOptions[i];
    }
}
