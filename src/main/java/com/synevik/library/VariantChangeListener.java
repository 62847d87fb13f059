package com.synevik.library;

import com.eldevio.pos.common.model.ItemVariant;

import java.util.Map;

/**
 * Told by the storefront item list (StoreFrontItemAdapter2) whenever a variant's storefront
 * switch changes: the map holds every pending change, keyed by itemId + "_" + variantId.
 */
public interface VariantChangeListener {

    void onVariantsChanged(Map<String, ItemVariant> changedVariants);
}
