package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.Purchase;

/**
 * The purchase list (PurchaseAdapter) under the obfuscated name PurchaseActivity uses; the short
 * names hand on to its members.
 */
public class tl5 extends PurchaseAdapter {

    public tl5(Context context) {
        super(context);
    }

    /** addPurchase */
    public void R(Purchase purchase) {
        addPurchase(purchase);
    }

    /** clearPurchases */
    public void S() {
        clearPurchases();
    }

    /** getItemCount */
    public int k() {
        return getItemCount();
    }
}
