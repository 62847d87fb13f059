package com.synevik.library;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;

/** Hands the camera update delegate to play-services-maps' CameraUpdateFactory (its zza). */
public final class CameraDelegates {

    private CameraDelegates() {
    }

    public static void init(ICameraUpdateFactoryDelegate delegate) {
        CameraUpdateFactory.zza(delegate);
    }
}
