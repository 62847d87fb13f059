package com.synevik.library;

import com.eldevio.pos.common.model.storefront.ProviderConfig;

/** A tap on a payment provider of the storefront order settings (ProviderAdapter). */
public interface ProviderSelectionListener {

    void onProviderSelected(ProviderConfig provider);
}
