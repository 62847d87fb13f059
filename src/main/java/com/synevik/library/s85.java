package com.synevik.library;

import com.eldevio.pos.common.model.storefront.ProviderConfig;

/**
 * ProviderSelectionListener under the obfuscated name OrderSettingFragment writes: a(provider) is
 * onProviderSelected(provider).
 */
public interface s85 extends ProviderSelectionListener {

    void a(ProviderConfig provider);

    @Override
    default void onProviderSelected(ProviderConfig provider) {
        a(provider);
    }
}
