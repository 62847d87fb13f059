/*
 * Builds Business objects behind wk5: create() returns one shared factory held by InstanceHolder,
 * while get() and newInstance() construct a new Business on every call.
 */
package com.eldevio.pos.core.models;

import com.synevik.library.wk5;

public final class Business_Factory implements wk5 {
    public static Business_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static Business newInstance() {
        return new Business();
    }

    @Override
    public Business get() {
        return newInstance();
    }

    public static final class InstanceHolder {
        private static final Business_Factory INSTANCE = new Business_Factory();

        private InstanceHolder() {}
    }
}
