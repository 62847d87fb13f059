/*
 * Asks the module for the server time service and checks the result, so a null from the module
 * fails here with a NullPointerException instead of at the service's first use.
 */
package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.core.services.ServerTimeService;

/** DaggerAppComponent's provision of the core ServerTimeService from its CoreServiceModule. */
public final class CoreServerTimeServiceFactory {
    private CoreServerTimeServiceFactory() {
    }

    public static ServerTimeService provideServerTimeService(CoreServiceModule module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideServerTimeService(context));
    }
}
