/*
 * Initializes the map delegates through the creator loaded for the context, returning 0 on success
 * or when already initialized. If Play services are unavailable, the method returns their error
 * code. A RemoteException is rethrown unchecked. Both failures leave initialized false, so a later
 * call tries again.
 */
package com.synevik.library;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapsInitializer {
    public static boolean initialized = false;

    /**
     * Synchronized on the class so that two callers cannot both run the setup.
     */
    public static synchronized int initialize(Context context) {
        Checks.checkNotNull(context, "Context is null");
        if (initialized) {
            return 0;
        }
        try {
            MapsCreator creator = CreatorLoader.getCreator(context);
            try {
                CameraDelegates.init(creator.getCameraDelegate());
                DescriptorDelegates.init(creator.getDescriptorDelegate());
                initialized = true;
                return 0;
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } catch (GooglePlayServicesNotAvailableException e2) {
            return e2.errorCode;
        }
    }

    private MapsInitializer() {
    }
}
