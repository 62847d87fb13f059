/*
 * Gives DaggerAppComponent its DeviceInfoService through the SyncModule.
 */
package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.service.DeviceInfoService;

/** DaggerAppComponent's provision of DeviceInfoService from its SyncModule. */
public final class DeviceInfoServiceFactory {
    private DeviceInfoServiceFactory() {
    }

    public static DeviceInfoService provideDeviceInfoService(SyncModule module, Context context) {
        // checkNotNullFromProvides throws if the module returns null, so callers never get a null
        // service.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeviceInfoService(context));
    }
}
