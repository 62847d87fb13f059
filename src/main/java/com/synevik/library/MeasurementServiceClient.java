/*
 * Binds to the Google Play services measurement service, naming its interface descriptor, start
 * action and minimum service APK version, and turning the returned binder into a service
 * interface.
 */
package com.synevik.library;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceClient extends GmsClient {
    public MeasurementServiceClient(Context context, Looper looper, GmsClient.ConnectionCallbacks connectionCallbacks, GmsClient.ConnectionFailedListener connectionFailedListener) {
        super(context, looper, 93, connectionCallbacks, connectionFailedListener, null);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.measurement.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // No binder yields no interface.
        if (binder == null) {
            return null;
        }
        // A binder in the same process returns its local object here; a remote one returns null
        // and is wrapped in a proxy below.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        if (localInterface instanceof ConsentServiceInterface) {
            return (ConsentServiceInterface) localInterface;
        }
        return new MeasurementServiceProxy(binder);
    }
}
