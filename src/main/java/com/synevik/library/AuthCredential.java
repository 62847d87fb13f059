/*
 * Models sign-in credentials that can be passed between processes as parcels. The one concrete
 * kind, OAuthTokens, holds five optional strings. It writes them as numbered fields 1 to 5, and
 * its CREATOR reads them back by those numbers. The two static factories fill different subsets of
 * the fields and leave the others null. copy gives a new object with the same field values, so
 * callers can hand out a credential without sharing the instance.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * A sign-in credential (Firebase Auth's AuthCredential): the provider it comes from and a copy of
 * itself; a parcelable. fromPendingToken and fromTokens make an OAuth credential from a provider's
 * tokens.
 */
public abstract class AuthCredential extends AbstractSafeParcelable {

    public abstract String getProviderId();

    /** The sign-in method; the provider id unless a credential says otherwise. */
    public String getSignInMethod() {
        return getProviderId();
    }

    public abstract AuthCredential copy();

    /**
     * Only the provider id, access token and pending token are set; the id token and secret stay
     * null.
     */
    public static AuthCredential fromPendingToken(String providerId, String pendingToken, String accessToken) {
        return new OAuthTokens(providerId, null, accessToken, null, pendingToken);
    }

    /**
     * The provider id is left null here, so getProviderId and getSignInMethod return null for such
     * a credential.
     */
    public static AuthCredential fromTokens(String idToken, String secret, String accessToken) {
        return new OAuthTokens(null, idToken, accessToken, secret, null);
    }

    /** An OAuth credential: fields 1 to 5 are the provider id, id token, access token, secret and pending token. */
    public static final class OAuthTokens extends AuthCredential {
        /**
         * Fields are read by their ids rather than by order, so they may arrive in any order. Any
         * id the parcel lacks leaves its slot null.
         */
        public static final Parcelable.Creator<OAuthTokens> CREATOR = new Parcelable.Creator<OAuthTokens>() {
            @Override
            public OAuthTokens createFromParcel(Parcel parcel) {
                // Returns the parcel position where this object's data ends, which bounds the loop
                // below.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                String[] values = new String[5];
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    int id = SafeParcelReader.getFieldId(header);
                    // Field id n goes to slot n - 1; id 3, for example, fills values[2], which
                    // becomes the access token.
                    if (id >= 1 && id <= 5) {
                        values[id - 1] = SafeParcelReader.createString(parcel, header);
                    } else {
                        // Unknown ids are skipped rather than rejected, so a parcel with extra
                        // fields still reads.
                        SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Checks that reading stopped exactly at the object's end.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new OAuthTokens(values[0], values[1], values[2], values[3], values[4]);
            }

            @Override
            public OAuthTokens[] newArray(int size) {
                return new OAuthTokens[size];
            }
        };

        public final String providerId;
        public final String idToken;
        public final String accessToken;
        public final String secret;
        public final String pendingToken;

        public OAuthTokens(String providerId, String idToken, String accessToken, String secret, String pendingToken) {
            this.providerId = providerId;
            this.idToken = idToken;
            this.accessToken = accessToken;
            this.secret = secret;
            this.pendingToken = pendingToken;
        }

        @Override
        public String getProviderId() {
            return this.providerId;
        }

        @Override
        public AuthCredential copy() {
            return new OAuthTokens(this.providerId, this.idToken, this.accessToken, this.secret, this.pendingToken);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The position returned here must be handed to finishObjectHeader after the last
            // field, so every field write has to stay between these two calls.
            int start = ParcelWriter.beginObjectHeader(dest);
            ParcelWriter.writeString(dest, 1, this.providerId, false);
            ParcelWriter.writeString(dest, 2, this.idToken, false);
            ParcelWriter.writeString(dest, 3, this.accessToken, false);
            ParcelWriter.writeString(dest, 4, this.secret, false);
            ParcelWriter.writeString(dest, 5, this.pendingToken, false);
            ParcelWriter.finishObjectHeader(dest, start);
        }
    }
}
