/*
 * A Binder interface with three callbacks, each taking Bundles and able to throw RemoteException
 * across processes.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback8 extends IInterface {
    void onNotify(Bundle bundle, Bundle bundle2) throws RemoteException;

    void onFinish(Bundle bundle) throws RemoteException;

    void onStart(Bundle bundle) throws RemoteException;
}
