/*
 * Produces DeviceInfoService objects from a held Context provider. Each get() asks the provider
 * for a Context and builds a new service, with no caching. create() only wraps a provider, and
 * newInstance() builds from a given Context.
 */
package com.eldevio.pos.common.service;

import android.content.Context;

import com.synevik.library.wk5;

public final class DeviceInfoService_Factory implements wk5<DeviceInfoService> {

    private final wk5<Context> contextProvider;

    public DeviceInfoService_Factory(wk5<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DeviceInfoService get() {
        return newInstance(contextProvider.get());
    }

    public static DeviceInfoService_Factory create(wk5<Context> contextProvider) {
        return new DeviceInfoService_Factory(contextProvider);
    }

    public static DeviceInfoService newInstance(Context context) {
        return new DeviceInfoService(context);
    }
}
