package com.synevik.library;

import android.app.Activity;

import com.eldevio.pos.common.model.storefront.CartItems;

import java.util.List;

/**
 * The cart lines of an order card in the orders list: the lines as the edit screen's
 * CartItemsAdapter2 shows them, read-only (no edit sheet, no removal).
 */
public class CartItemsAdapter extends CartItemsAdapter2 {

    /** Keeps the order's own cart list; a null cart lists nothing. */
    public CartItemsAdapter(Activity activity, List<CartItems> cart) {
        super(activity);
        if (cart != null) {
            items = cart;
        }
    }

    @Override
    public void onBindViewHolder(final CartViewHolder holder, int pos) {
        super.onBindViewHolder(holder, pos);
        // Editing belongs to SfOrderEditActivity, which the card's edit button opens.
        holder.itemView.setOnClickListener(null);
        holder.itemView.setOnLongClickListener(null);
        holder.itemView.setClickable(false);
        holder.itemView.setLongClickable(false);
    }
}
