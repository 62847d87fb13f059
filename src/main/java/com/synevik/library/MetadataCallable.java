/*
 * Captures an app context and an id. Each call returns a new ValueProvider named
 * "internal.appMetadata", backed by a new MetadataSupplier over those two values; nothing is
 * cached between calls.
 */
package com.synevik.library;

import java.util.concurrent.Callable;

public final class MetadataCallable implements Callable {
    public final AppContext appContext;
    public final String appId;

    public MetadataCallable(AppContext appContext, String str) {
        this.appContext = appContext;
        this.appId = str;
    }

    @Override
    public final Object call() {
        AppContext appContext = this.appContext;
        String str = this.appId;
        return new ValueProvider("internal.appMetadata", new MetadataSupplier(appContext, str));
    }
}
