/*
 * Binder interface with one callback, onResult, which may throw RemoteException.
 */
package com.synevik.library;

import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback2 extends IInterface {
    void onResult(ev9 event2) throws RemoteException;
}
