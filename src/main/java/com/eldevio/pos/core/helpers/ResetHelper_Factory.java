/*
 * Dagger factory for ResetHelper: get() and newInstance() construct a new ResetHelper on each
 * call, and create() returns the single factory instance kept in InstanceHolder.
 */
package com.eldevio.pos.core.helpers;

import dagger.internal.Factory;

public final class ResetHelper_Factory implements Factory {
    @Override
    public ResetHelper get() {
        return newInstance();
    }

    public static ResetHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ResetHelper newInstance() {
        return new ResetHelper();
    }

    public static final class InstanceHolder {
        private static final ResetHelper_Factory INSTANCE = new ResetHelper_Factory();

        private InstanceHolder() {
        }
    }
}
