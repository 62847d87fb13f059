package com.synevik.library;

import android.app.Activity;

import com.eldevio.pos.common.model.storefront.CartItems;

import java.util.List;

/** The order card's cart lines under the obfuscated name OrderAdapter uses: {@link CartItemsAdapter}. */
public class c45 extends CartItemsAdapter {

    public c45(Activity activity, List<CartItems> cart) {
        super(activity, cart);
    }
}
