/*
 * Supplies IngredientActivityHelper through the wk5 interface. get() takes a ServerTimeService
 * from the wrapped provider and passes it to newInstance, so each get() builds a new helper.
 * create and newInstance are static shortcuts for the two constructors.
 */
package com.eldevio.pos.common.helper;

import com.synevik.library.wk5;
import com.eldevio.pos.common.service.ServerTimeService;

public final class IngredientActivityHelper_Factory implements wk5<IngredientActivityHelper> {
    private final wk5<ServerTimeService> serverTimeServiceProvider;

    public IngredientActivityHelper_Factory(wk5<ServerTimeService> provider) {
        this.serverTimeServiceProvider = provider;
    }

    @Override
    public IngredientActivityHelper get() {
        return newInstance(this.serverTimeServiceProvider.get());
    }

    public static IngredientActivityHelper_Factory create(wk5<ServerTimeService> provider) {
        return new IngredientActivityHelper_Factory(provider);
    }

    public static IngredientActivityHelper newInstance(ServerTimeService serverTimeService) {
        return new IngredientActivityHelper(serverTimeService);
    }
}
