package com.synevik.library;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Play Core's IAssetModuleService: the Play Store's asset pack service, asked to download, cancel,
 * describe, remove or locate an app's asset packs; it answers on the callback.
 */
public interface AssetModuleService extends IInterface {

    void requestPackDownload(String packageName, Bundle modules, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void requestPackCancel(String packageName, Bundle modules, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void requestPackDetails(String packageName, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void requestPackStates(String packageName, Bundle modules, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void requestChunkStates(String packageName, List<Bundle> chunks, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void requestPackRemoval(String packageName, Bundle modules, Bundle options, AssetModuleCallback callback) throws RemoteException;

    void requestPackLocation(String packageName, Bundle options, AssetModuleCallback callback) throws RemoteException;
}
