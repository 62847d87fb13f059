package com.synevik.library;

import android.os.RemoteException;

import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;

/**
 * play-services-maps 17.0.0's creator (internal.zze, the remote ICreator) as {@link CreatorLoader}
 * gives it: getCameraDelegate is its zze, getDescriptorDelegate its zzf.
 */
public final class MapsCreator {
    private final com.google.android.gms.maps.internal.zze creator;

    MapsCreator(com.google.android.gms.maps.internal.zze creator) {
        this.creator = creator;
    }

    public ICameraUpdateFactoryDelegate getCameraDelegate() throws RemoteException {
        return creator.zze();
    }

    public com.google.android.gms.internal.maps.zze getDescriptorDelegate() throws RemoteException {
        return creator.zzf();
    }
}
