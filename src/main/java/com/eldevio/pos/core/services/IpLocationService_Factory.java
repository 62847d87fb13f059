/*
 * Provider that builds a new IpLocationService from separate KeyStore and ConfigRepository
 * providers, calling both providers on each get.
 */
package com.eldevio.pos.core.services;

import com.synevik.library.ConfigRepository;
import com.synevik.library.KeyStore;
import com.synevik.library.Provider3;

public final class IpLocationService_Factory implements Provider3 {
    private final Provider3<ConfigRepository> configRepoProvider;
    private final Provider3<KeyStore> keyStoreProvider;

    /**
     * The arguments arrive keyStore first and configRepo second, matching the service constructor,
     * even though the fields are declared in the other order.
     */
    public IpLocationService_Factory(Provider3<KeyStore> keyStoreProvider, Provider3<ConfigRepository> configRepoProvider) {
        this.keyStoreProvider = keyStoreProvider;
        this.configRepoProvider = configRepoProvider;
    }

    @Override
    public IpLocationService get() {
        return newInstance(this.keyStoreProvider.get(), this.configRepoProvider.get());
    }

    public static IpLocationService_Factory create(Provider3<KeyStore> keyStoreProvider, Provider3<ConfigRepository> configRepoProvider) {
        return new IpLocationService_Factory(keyStoreProvider, configRepoProvider);
    }

    public static IpLocationService newInstance(KeyStore keyStore, ConfigRepository configRepo) {
        return new IpLocationService(keyStore, configRepo);
    }
}
