package com.synevik.library;

import com.eldevio.pos.common.model.storefront.PaymentConfig;
import com.eldevio.pos.common.model.storefront.ProviderConfig;

import java.util.ArrayList;

/**
 * Adds a payment provider to or removes it from the storefront's payment config (its list of
 * provider ids). A null config is made anew; the config is returned, as ProviderAdapter stores it.
 */
public class PaymentProviderUpdater {

    public PaymentConfig addProvider(PaymentConfig payment, ProviderConfig provider) {
        PaymentConfig config = payment != null ? payment : new PaymentConfig();
        if (config.Providers == null) {
            config.Providers = new ArrayList<>();
        }
        if (!config.Providers.contains(provider.Id)) {
            config.Providers.add(provider.Id);
        }
        config.Enabled = true;
        return config;
    }

    public PaymentConfig removeProvider(PaymentConfig payment, ProviderConfig provider) {
        PaymentConfig config = payment != null ? payment : new PaymentConfig();
        if (config.Providers == null) {
            config.Providers = new ArrayList<>();
        }
        config.Providers.remove(provider.Id);
        config.Enabled = !config.Providers.isEmpty();
        return config;
    }
}
