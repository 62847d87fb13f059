package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.storefront.CartItems;

import java.util.List;

/**
 * The cart lines of the online order being edited (SfOrderEditActivity), under the name the
 * activity calls it by; it is {@link CartItemsAdapter2}. {@link #e} is its list of lines.
 */
public class xh6 extends CartItemsAdapter2 {
    /** items */
    public final List<CartItems> e;

    public xh6(Context context) {
        super(context);
        e = items;
    }

    /** addItem(item) */
    public void Q(CartItems item) {
        addItem(item);
    }

    /** clearItems() */
    public void R() {
        clearItems();
    }
}
