package com.synevik.library;

import com.lyft.kronos.KronosClock;
import android.content.Context;

import com.eldevio.pos.core.services.ServerTimeService;

/** DaggerAppComponent's module of the core services: the core server clock. */
public final class CoreServiceModule {

    public ServerTimeService provideServerTimeService(Context context) {
        return new ServerTimeService(new KronosClock());
    }
}
