package com.synevik.library;

import android.content.Context;

/**
 * The item lines of the tax-invoice receipt under the obfuscated name the Saudi receipt screen
 * uses (P clears, T sets the invoice with its item discounts): the same list as the plain
 * receipt's oi3.
 */
public class pi3 extends oi3 {

    public pi3(Context context) {
        super(context);
    }
}
