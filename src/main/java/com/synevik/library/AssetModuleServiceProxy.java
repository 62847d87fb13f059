/*
 * Client-side proxy for a remote asset-pack service. Each request method takes a Parcel from D()
 * and writes the first string argument into it. It then writes the bundles through ParcelUtils.c
 * and the callback last through ParcelUtils.b, and passes the parcel to H with a fixed numeric
 * code. A Parcel is read back in the order it was written, so the write order and the codes
 * together form the contract with the service; reordering writes or renumbering codes breaks the
 * call.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class AssetModuleServiceProxy extends BinderProxy2 implements AssetModuleService {
    public AssetModuleServiceProxy(IBinder iBinder) {
        // The descriptor string names the interface these calls target and must match the one the
        // service expects.
        super(iBinder, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }

    /**
     * Code 9; two bundles are written before the callback.
     */
    @Override
    public final void requestPackDownload(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback iAssetPackExtractionServiceCallback) throws RemoteException {
        Parcel parcel = D();
        parcel.writeString(str);
        ParcelUtils.c(parcel, bundle);
        ParcelUtils.c(parcel, bundle2);
        ParcelUtils.b(parcel, iAssetPackExtractionServiceCallback);
        H(9, parcel);
    }

    /**
     * Same layout as requestPackDownload; only the code, 11, tells the two requests apart.
     */
    @Override
    public final void requestPackCancel(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback iAssetPackExtractionServiceCallback) throws RemoteException {
        Parcel parcel = D();
        parcel.writeString(str);
        ParcelUtils.c(parcel, bundle);
        ParcelUtils.c(parcel, bundle2);
        ParcelUtils.b(parcel, iAssetPackExtractionServiceCallback);
        H(11, parcel);
    }

    /**
     * Code 10 with a single bundle, so the reader must expect one bundle before the callback.
     */
    @Override
    public final void requestPackDetails(String str, Bundle bundle, AssetModuleCallback iAssetPackExtractionServiceCallback) throws RemoteException {
        Parcel parcel = D();
        parcel.writeString(str);
        ParcelUtils.c(parcel, bundle);
        ParcelUtils.b(parcel, iAssetPackExtractionServiceCallback);
        H(10, parcel);
    }

    /**
     * Code 6, with the same two-bundle layout as a download request.
     */
    @Override
    public final void requestPackStates(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback iAssetPackExtractionServiceCallback) throws RemoteException {
        Parcel parcel = D();
        parcel.writeString(str);
        ParcelUtils.c(parcel, bundle);
        ParcelUtils.c(parcel, bundle2);
        ParcelUtils.b(parcel, iAssetPackExtractionServiceCallback);
        H(6, parcel);
    }

    /**
     * Code 14; writeTypedList places the list between the string and the bundle, writing the size
     * and then each Bundle, or -1 for a null list.
     */
    @Override
    public final void requestChunkStates(String str, List<Bundle> list, Bundle bundle, AssetModuleCallback iAssetPackExtractionServiceCallback) throws RemoteException {
        Parcel parcel = D();
        parcel.writeString(str);
        parcel.writeTypedList(list);
        ParcelUtils.c(parcel, bundle);
        ParcelUtils.b(parcel, iAssetPackExtractionServiceCallback);
        H(14, parcel);
    }

    /**
     * Code 7, with the same two-bundle layout as a download request.
     */
    @Override
    public final void requestPackRemoval(String str, Bundle bundle, Bundle bundle2, AssetModuleCallback iAssetPackExtractionServiceCallback) throws RemoteException {
        Parcel parcel = D();
        parcel.writeString(str);
        ParcelUtils.c(parcel, bundle);
        ParcelUtils.c(parcel, bundle2);
        ParcelUtils.b(parcel, iAssetPackExtractionServiceCallback);
        H(7, parcel);
    }

    /**
     * Code 5, with the single-bundle layout of requestPackDetails.
     */
    @Override
    public final void requestPackLocation(String str, Bundle bundle, AssetModuleCallback iAssetPackExtractionServiceCallback) throws RemoteException {
        Parcel parcel = D();
        parcel.writeString(str);
        ParcelUtils.c(parcel, bundle);
        ParcelUtils.b(parcel, iAssetPackExtractionServiceCallback);
        H(5, parcel);
    }
}
