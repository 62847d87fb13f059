package com.synevik.library;

import com.lyft.kronos.KronosClock;
import android.content.Context;

import com.eldevio.pos.common.helper.FirestoreSyncHelper;
import com.eldevio.pos.common.service.DeviceInfoService;
import com.eldevio.pos.common.service.ServerTimeService;

/**
 * DaggerAppComponent's module of the common services (its serviceModule): the device info, the
 * server clock and the staff sync helper. (ServiceModule in this package is the help SDK's Koin
 * module.)
 */
public final class SyncModule {

    public FirestoreSyncHelper provideSyncHelper(Context context) {
        return new FirestoreSyncHelper(context);
    }

    public DeviceInfoService provideDeviceInfoService(Context context) {
        return new DeviceInfoService(context);
    }

    public ServerTimeService provideServerTimeService(Context context) {
        return new ServerTimeService(new KronosClock());
    }
}
