/*
 * Dagger factory for FirestoreHelper: get() and newInstance() construct a new helper on each call,
 * while create() returns the one factory held by InstanceHolder, built when that class first
 * loads.
 */
package com.eldevio.pos.core.helpers;

import dagger.internal.Factory;

public final class FirestoreHelper_Factory implements Factory {
    @Override
    public FirestoreHelper get() {
        return newInstance();
    }

    public static FirestoreHelper_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static FirestoreHelper newInstance() {
        return new FirestoreHelper();
    }

    public static final class InstanceHolder {
        private static final FirestoreHelper_Factory INSTANCE = new FirestoreHelper_Factory();

        private InstanceHolder() {
        }
    }
}
