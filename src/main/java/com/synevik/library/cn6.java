package com.synevik.library;

import com.eldevio.pos.common.model.FirestoreVariant;

/**
 * Receives the cart changes a counter grid makes on a variant (the obfuscated twin of
 * {@link VariantListener}, which implements these by its readable members).
 */
public interface cn6 {
    /** Sets the variant's quantity in the cart (onVariantQuantityChanged). */
    void J0(FirestoreVariant variant, double quantity);

    /** Removes one unit of the variant (onVariantRemoved). */
    void K0(FirestoreVariant variant);

    /** Adds one unit of the variant (onVariantUpdated). */
    void M0(FirestoreVariant variant);
}
