package com.synevik.library;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The base of Play Core's Binder stubs: it answers its interface descriptor, checks it on each call
 * and hands the call's arguments to onTransact(code, data); a call it handled is answered with no
 * exception.
 */
public abstract class BinderStub extends Binder implements IInterface {

    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    /** Handles one call; false for a code it does not know. */
    public abstract boolean onTransact(int code, Parcel data) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(getInterfaceDescriptor());
        if (onTransact(code, data)) {
            if (reply != null) {
                reply.writeNoException();
            }
            return true;
        }
        return false;
    }
}
