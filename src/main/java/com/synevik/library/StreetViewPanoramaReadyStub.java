/*
 * Binder stub that delivers a street view panorama ready callback. For transaction 1 it reads a
 * delegate binder from the incoming parcel and turns it into a StreetViewPanoramaDelegate. It then
 * passes the delegate to onPanoramaReady, which subclasses implement.
 */
package com.synevik.library;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class StreetViewPanoramaReadyStub extends BaseBinderStub implements StreetViewPanoramaReadyCallback {
    public StreetViewPanoramaReadyStub() {
        super("com.google.android.gms.maps.internal.IOnStreetViewPanoramaReadyCallback");
    }

    @Override
    public final boolean handleTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Any other transaction code returns false and is not handled here.
        if (i != 1) {
            return false;
        }
        IBinder binder = parcel.readStrongBinder();
        StreetViewPanoramaDelegate delegate;
        // A null binder is passed on as a null delegate.
        if (binder == null) {
            delegate = null;
        } else {
            // Use the local implementation when in-process, otherwise wrap the remote binder
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
            delegate = localInterface instanceof StreetViewPanoramaDelegate
                    ? (StreetViewPanoramaDelegate) localInterface
                    : new StreetViewPanoramaDelegateProxy(binder);
        }
        onPanoramaReady(delegate);
        // Marks the reply as successful before reporting the call as handled.
        parcel2.writeNoException();
        return true;
    }
}
