/*
 * Maps the three cn6 callbacks onto named methods through default methods. J0 forwards to
 * onVariantQuantityChanged, K0 to onVariantRemoved and M0 to onVariantUpdated, so implementers
 * only write the named methods.
 */
package com.synevik.library;

import com.eldevio.pos.common.model.FirestoreVariant;

public interface VariantListener extends cn6 {
    void onVariantUpdated(FirestoreVariant Variant);
    void onVariantQuantityChanged(FirestoreVariant Variant, double newStock);
    void onVariantRemoved(FirestoreVariant Variant);

    @Override
    default void J0(FirestoreVariant variant, double quantity) {
        onVariantQuantityChanged(variant, quantity);
    }

    @Override
    default void K0(FirestoreVariant variant) {
        onVariantRemoved(variant);
    }

    @Override
    default void M0(FirestoreVariant variant) {
        onVariantUpdated(variant);
    }
}
