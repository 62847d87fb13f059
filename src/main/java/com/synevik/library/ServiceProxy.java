/*
 * Client-side Binder proxy holding a remote IBinder and an interface descriptor. The caller gets a
 * Parcel from createRequestParcel, writes its arguments, and then hands the parcel to transact
 * with a transaction code.
 */
package com.synevik.library;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceProxy implements IInterface {

    public final IBinder remote;
    public final String descriptor;

    public ServiceProxy(IBinder iBinder, String descriptor) {
        remote = iBinder;
        this.descriptor = descriptor;
    }

    public final Parcel createRequestParcel() {
        Parcel obtain = Parcel.obtain();
        // The interface token lets the remote side check the descriptor before reading any
        // arguments.
        obtain.writeInterfaceToken(descriptor);
        return obtain;
    }

    /** obtainParcel: the short name of createRequestParcel. */
    public final Parcel obtainParcel() {
        return createRequestParcel();
    }

    public final void transact(int i, Parcel parcel) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            // Flag 0 makes a blocking two-way call. readException rethrows any exception the
            // remote side wrote into the reply.
            remote.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            // Both parcels are recycled even when the call fails, so the request parcel must not
            // be reused after transact.
            parcel.recycle();
            obtain.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
