package com.synevik.library;

import android.os.IBinder;

/**
 * The proxy of a remote Street View panorama delegate (in another process).
 */
public final class StreetViewPanoramaDelegateProxy extends BinderProxy implements StreetViewPanoramaDelegate {

    public StreetViewPanoramaDelegateProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.internal.IStreetViewPanoramaDelegate");
    }
}
