/*
 * Client-side Binder proxy for the credentials service named by the descriptor string. Each method
 * follows the same order: get a parcel from the base class, write the callback binder, write the
 * request object if there is one, then transact with a fixed code. The methods return void and
 * hand the callback to the service along with the request.
 */
package com.synevik.library;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CredentialsServiceProxy extends ServiceProxy {
    public CredentialsServiceProxy(IBinder binder) {
        // The descriptor given to the base class identifies the remote interface these
        // transactions address.
        super(binder, "com.google.android.gms.auth.api.credentials.internal.ICredentialsService");
    }

    public final void saveCredential(CredentialsCallback callback, com.google.android.gms.auth.api.credentials.a credential) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, callback);
        ParcelUtils.writeParcelable(obtainAndWriteInterfaceToken, credential);
        transact(1, obtainAndWriteInterfaceToken);
    }

    public final void deleteCredential(CredentialsCallback callback, CredentialParcelable credential) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, callback);
        ParcelUtils.writeParcelable(obtainAndWriteInterfaceToken, credential);
        // The transaction codes do not follow the method order: save is 1, retrieve 2, delete 3
        // and disable auto sign-in 4. Each must match the code the service dispatches on, and the
        // write order must match the order the service reads in.
        transact(3, obtainAndWriteInterfaceToken);
    }

    public final void retrieveCredentials(CredentialsCallback callback, CredentialRequest credentialRequest) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, callback);
        ParcelUtils.writeParcelable(obtainAndWriteInterfaceToken, credentialRequest);
        transact(2, obtainAndWriteInterfaceToken);
    }

    public final void disableAutoSignIn(CredentialsCallback callback) throws RemoteException {
        Parcel obtainAndWriteInterfaceToken = obtainParcel();
        ParcelUtils.writeInterface(obtainAndWriteInterfaceToken, callback);
        // Only the callback is written here, because this request carries no other parameter.
        transact(4, obtainAndWriteInterfaceToken);
    }
}
