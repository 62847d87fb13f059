package com.synevik.library;

import com.eldevio.pos.common.model.ItemVariant;

import java.util.Map;

/**
 * GridCallback under the obfuscated name ItemsFragment writes: a(variants) is
 * onVariantsChanged(variants).
 */
public interface rl3 extends GridCallback {

    void a(Map<String, ItemVariant> variants);

    @Override
    default void onVariantsChanged(Map<String, ItemVariant> changedVariants) {
        a(changedVariants);
    }
}
