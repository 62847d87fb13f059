/*
 * Provider that builds a new BusinessContext from its KeyStore provider on each get call. The
 * static create and newInstance methods offer the same steps without a factory instance.
 */
package com.eldevio.pos.core.services;

import com.synevik.library.KeyStore;
import com.synevik.library.Provider3;

public final class BusinessContext_Factory implements Provider3 {
    private final Provider3<KeyStore> keyStoreProvider;

    public BusinessContext_Factory(Provider3<KeyStore> keyStoreProvider) {
        this.keyStoreProvider = keyStoreProvider;
    }

    @Override
    public BusinessContext get() {
        // The KeyStore is fetched at get time, not at construction, so whether contexts share one
        // store depends on that provider.
        return newInstance(this.keyStoreProvider.get());
    }

    public static BusinessContext_Factory create(Provider3<KeyStore> keyStoreProvider) {
        return new BusinessContext_Factory(keyStoreProvider);
    }

    public static BusinessContext newInstance(KeyStore keyStore) {
        return new BusinessContext(keyStore);
    }
}
