/*
 * Binder interface delivering a Status result; each call may throw RemoteException.
 */
package com.synevik.library;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface StatusCallback extends IInterface {
	void onStatus(Status status) throws RemoteException;
}
