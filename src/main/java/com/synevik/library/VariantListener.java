package com.synevik.library;

import com.eldevio.pos.common.model.FirestoreVariant;

public interface VariantListener {
    void onVariantUpdated(FirestoreVariant Variant);
    void onVariantQuantityChanged(FirestoreVariant Variant, double newStock);
    void onVariantRemoved(FirestoreVariant Variant);
}
