/*
 * Provider that builds a new Preferences over a KeyStore taken from its provider on each get. The
 * static create and newInstance methods offer the same construction.
 */
package com.eldevio.pos.core.services;

import com.synevik.library.KeyStore;
import com.synevik.library.Provider3;

public final class Preferences_Factory implements Provider3 {
    private final Provider3<KeyStore> keyStoreProvider;

    public Preferences_Factory(Provider3<KeyStore> keyStoreProvider) {
        this.keyStoreProvider = keyStoreProvider;
    }

    @Override
    public Preferences get() {
        return newInstance(this.keyStoreProvider.get());
    }

    public static Preferences_Factory create(Provider3<KeyStore> keyStoreProvider) {
        return new Preferences_Factory(keyStoreProvider);
    }

    public static Preferences newInstance(KeyStore keyStore) {
        return new Preferences(keyStore);
    }
}
