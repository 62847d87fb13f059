package com.synevik.library;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * play-services' base Binder stub under its obfuscated name: it answers the interface descriptor,
 * checks it on each incoming call and hands the call to D(code, data, reply, flags), which returns
 * false for a code it does not know.
 */
public abstract class ax9 extends Binder implements IInterface {

    public ax9(String descriptor) {
        attachInterface(this, descriptor);
    }

    public abstract boolean D(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return D(code, data, reply, flags);
    }
}
