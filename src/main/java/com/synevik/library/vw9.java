package com.synevik.library;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * play-services-auth's base binder proxy under its obfuscated name (20.7.0's internal.auth-api.zba,
 * a package no Java source can name): ServiceProxy is its twin here. D() starts a request parcel
 * with the interface token, H(code, parcel) sends it and reads the reply's exception.
 */
public class vw9 extends ServiceProxy {

    public vw9(IBinder iBinder, String descriptor) {
        super(iBinder, descriptor);
    }

    public final Parcel D() {
        return obtainParcel();
    }

    public final void H(int code, Parcel parcel) throws RemoteException {
        transact(code, parcel);
    }
}
