package com.synevik.library;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.internal.zzbz;

/**
 * play-services-maps 17.0.0's creator loader (internal.zzbz): loads the maps module's creator,
 * or throws when Play services are unavailable.
 */
public final class CreatorLoader {

    private CreatorLoader() {
    }

    public static MapsCreator getCreator(Context context) throws GooglePlayServicesNotAvailableException {
        return new MapsCreator(zzbz.zza(context));
    }
}
