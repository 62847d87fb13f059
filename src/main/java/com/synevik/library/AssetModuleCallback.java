/*
 * Declares the replies the asset pack service sends back, one method per kind of answer. Each is a
 * Binder call that may throw RemoteException, and most carry their data in Bundles. Download
 * start, cancel and session lookups are tied to an int session id.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

/**
 * Play Core's IAssetModuleServiceCallback: how the Play Store answers the asset pack service's
 * requests (download started or cancelled, session states, chunks, errors, keep-alive ...).
 */
public interface AssetModuleCallback extends IInterface {

    void onStartDownload(int sessionId, Bundle bundle) throws RemoteException;

    void onCancelDownload(int sessionId) throws RemoteException;

    void onGetSession(int sessionId) throws RemoteException;

    /**
     * States arrive together as one list of Bundles, not as one call per state.
     */
    void onGetSessionStates(List<Bundle> states) throws RemoteException;

    void onNotifyChunkTransferred(Bundle bundle) throws RemoteException;

    void onError(Bundle bundle) throws RemoteException;

    void onNotifyModuleCompleted(Bundle bundle) throws RemoteException;

    void onNotifySessionFailed(Bundle bundle) throws RemoteException;

    /**
     * Keep-alive and the next two calls take a second Bundle of options beside the payload.
     */
    void onKeepAlive(Bundle bundle, Bundle options) throws RemoteException;

    void onGetChunkFileDescriptor(Bundle bundle, Bundle options) throws RemoteException;

    void onRequestDownloadInfo(Bundle bundle, Bundle options) throws RemoteException;

    void onRemoveModule() throws RemoteException;

    void onCancelDownloads() throws RemoteException;
}
