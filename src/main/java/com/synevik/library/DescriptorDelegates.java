package com.synevik.library;

import com.google.android.gms.internal.maps.zze;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * Hands the bitmap descriptor delegate (play-services-maps 17.0.0's internal.maps.zze) to
 * BitmapDescriptorFactory (its zza).
 */
public final class DescriptorDelegates {

    private DescriptorDelegates() {
    }

    public static void init(zze delegate) {
        BitmapDescriptorFactory.zza(delegate);
    }
}
