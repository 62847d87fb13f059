/*
 * Binder interface whose two calls, a count and a session handle, may throw RemoteException.
 */
package com.synevik.library;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {
    int getCount() throws RemoteException;

    ObjectHandle getSession() throws RemoteException;
}
