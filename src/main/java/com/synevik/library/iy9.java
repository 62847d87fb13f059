package com.synevik.library;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * play-services-auth's IRevocationService under its obfuscated name: the sign-in service calls it
 * to revoke the app's access (s0, call 1) and to sign the user out (Z, call 2).
 */
public interface iy9 extends IInterface {

    void s0() throws RemoteException;

    void Z() throws RemoteException;
}
