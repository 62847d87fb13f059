package com.synevik.library;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * play-services-maps' IOnStreetViewPanoramaReadyCallback: told the panorama's delegate once the
 * Street View panorama is ready.
 */
public interface StreetViewPanoramaReadyCallback extends IInterface {

    void onPanoramaReady(StreetViewPanoramaDelegate delegate) throws RemoteException;
}
