/*
 * Produces ItemService objects. Each get() pulls a Context from contextProvider and returns a
 * newly built ItemService, never a cached one. create() only wraps a provider, and newInstance()
 * builds from a given Context.
 */
package com.eldevio.pos.common.service;

import android.content.Context;

import com.synevik.library.wk5;

public final class ItemService_Factory implements wk5<ItemService> {

    private final wk5<Context> contextProvider;

    public ItemService_Factory(wk5<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ItemService get() {
        return newInstance(contextProvider.get());
    }

    public static ItemService_Factory create(wk5<Context> contextProvider) {
        return new ItemService_Factory(contextProvider);
    }

    public static ItemService newInstance(Context context) {
        return new ItemService(context);
    }
}
