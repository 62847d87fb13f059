/*
 * Hands out the common ServerTimeService that a SyncModule builds from a Context.
 */
package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.service.ServerTimeService;

/** DaggerAppComponent's provision of the common ServerTimeService from its SyncModule. */
public final class ServerTimeServiceFactory {
    private ServerTimeServiceFactory() {
    }

    public static ServerTimeService provideServerTimeService(SyncModule module, Context context) {
        // Dagger's check throws when the module returns null, so callers never receive null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideServerTimeService(context));
    }
}
