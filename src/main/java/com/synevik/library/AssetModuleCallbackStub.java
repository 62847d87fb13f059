/*
 * Turns incoming binder transactions into calls on the AssetModuleCallback methods, which
 * subclasses implement. onTransact picks a method by transaction code and reads that call's int,
 * bundles or bundle list from the parcel in wire order. Several codes read more bundles than they
 * pass on, so every argument is still read in order even when it is dropped. Codes with no case
 * return false.
 */
package com.synevik.library;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Subclasses supply the callback bodies, while the transaction dispatch is final and fixed here.
 */
public abstract class AssetModuleCallbackStub extends BinderStub implements AssetModuleCallback {
    /**
     * Returns true once a known code has been dispatched, and false otherwise, for example for
     * code 1 or 9, which have no case.
     */
    @Override
    public final boolean onTransact(int i, Parcel parcel) throws RemoteException {
        switch (i) {
            case 2:
                onStartDownload(parcel.readInt(), ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 3: {
                int cancelledId = parcel.readInt();
                // The trailing bundle is read to consume it but is not forwarded.
                Bundle cancelBundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                onCancelDownload(cancelledId);
                return true;
            }
            case 4: {
                int sessionId = parcel.readInt();
                // Read only to move past it in the parcel; onGetSession gets just the id.
                Bundle sessionBundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                onGetSession(sessionId);
                return true;
            }
            case 5:
                onGetSessionStates(parcel.createTypedArrayList(Bundle.CREATOR));
                return true;
            case 6:
                // Two bundles arrive, but only the first reaches onNotifyChunkTransferred; the
                // second is read and dropped.
                Bundle bundle = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                Bundle bundle2 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                onNotifyChunkTransferred(bundle);
                return true;
            case 7:
                onError(ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 8:
                Bundle bundle3 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                Bundle bundle4 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                onNotifyModuleCompleted(bundle3);
                return true;
            case 10:
                Bundle bundle5 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                Bundle bundle6 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                onNotifySessionFailed(bundle5);
                return true;
            case 11:
                // Java evaluates arguments left to right, so the first bundle read becomes the
                // first argument.
                onKeepAlive((Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR), (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 12:
                onGetChunkFileDescriptor((Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR), (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 13:
                onRequestDownloadInfo((Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR), (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR));
                return true;
            case 14:
                Bundle bundle7 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                Bundle bundle8 = (Bundle) ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                // Both bundles are read, but onRemoveModule takes no arguments.
                onRemoveModule();
                return true;
            case 15: {
                // The bundle is read and dropped, since onCancelDownloads takes no arguments.
                Bundle cancelAllBundle = ParcelUtils.readParcelable(parcel, Bundle.CREATOR);
                onCancelDownloads();
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * Passes BinderStub the interface name string for this callback.
     */
    public AssetModuleCallbackStub() {
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
    }
}
