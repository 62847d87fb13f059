/*
 * Binder stub for the Google Sign-In IRevocationService descriptor.
 */
package com.synevik.library;

import android.os.Parcel;
import android.os.RemoteException;

public abstract class RevocationServiceStub extends ax9 implements iy9 {
    @Override // com.synevik.library.ax9
    public final boolean D(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Code 1 runs s0() and code 2 runs Z(), and both report the call handled. Any other code
        // returns false, leaving the call unhandled.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            Z();
        } else {
            s0();
        }
        return true;
    }

    public RevocationServiceStub() {
        super("com.google.android.gms.auth.api.signin.internal.IRevocationService");
    }
}
