/*
 * Binder proxy for the sign-in service descriptor. Each of its two calls writes the callbacks and
 * then the options into a parcel from D, and sends it with H using code 102 for signIn or 103 for
 * revokeAccess.
 */
package com.synevik.library;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInServiceProxy extends vw9 {
    public SignInServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.auth.api.signin.internal.ISignInService");
    }

    public final void signIn(my9 callbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel createRequestParcel = D();
        // Parcel fields are read back in the order they were written, so the callbacks must stay
        // before the options.
        gx9.d(createRequestParcel, callbacks);
        gx9.c(createRequestParcel, googleSignInOptions);
        H(102, createRequestParcel);
    }

    public final void revokeAccess(my9 callbacks, GoogleSignInOptions googleSignInOptions) throws RemoteException {
        Parcel createRequestParcel = D();
        gx9.d(createRequestParcel, callbacks);
        gx9.c(createRequestParcel, googleSignInOptions);
        H(103, createRequestParcel);
    }
}
