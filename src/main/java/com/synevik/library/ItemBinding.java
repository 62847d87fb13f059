/*
 * Binds the views of the invoice memo line item layout. inflate creates the layout without
 * attaching it, adds it to the parent only when asked, and passes the view to bind. bind looks up
 * the title, quantity, price, amount and discount list, in that order. It returns a binding only
 * when all five are found; otherwise the first one missing stops the lookups and its resource name
 * goes into the exception.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of invoice_memo_line_item: one item line of an invoice memo, its title, quantity,
 * price, amount and the list of its discounts.
 */
public final class ItemBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView titleText;

    public final TextView quantityText;

    public final TextView priceText;

    public final TextView amountText;

    public final RecyclerView discountRecyclerView;

    private ItemBinding(LinearLayout rootView, TextView titleText, TextView quantityText,
            TextView priceText, TextView amountText, RecyclerView discountRecyclerView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.quantityText = quantityText;
        this.priceText = priceText;
        this.amountText = amountText;
        this.discountRecyclerView = discountRecyclerView;
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params, and the view is added by hand below, so the
        // view returned and bound is the layout's own root. A true attachToParent needs a non-null
        // parent.
        View view = inflater.inflate(R.layout.invoice_memo_line_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ItemBinding bind(View view) {
        // id is reassigned before each lookup, so on failure it holds the first id not found. For
        // example, if the title and quantity are found but the price is not, the message names
        // memo_line_price and the amount and discounts are never looked up.
        int id = R.id.memo_line_title;
        TextView titleText = ViewFinder.findChildViewById(view, id);
        if (titleText != null) {
            id = R.id.memo_line_quantity;
            TextView quantityText = ViewFinder.findChildViewById(view, id);
            if (quantityText != null) {
                id = R.id.memo_line_price;
                TextView priceText = ViewFinder.findChildViewById(view, id);
                if (priceText != null) {
                    id = R.id.memo_line_amount;
                    TextView amountText = ViewFinder.findChildViewById(view, id);
                    if (amountText != null) {
                        id = R.id.memo_line_discounts;
                        RecyclerView discountRecyclerView = ViewFinder.findChildViewById(view, id);
                        if (discountRecyclerView != null) {
                            // The cast requires the layout's root to be a LinearLayout; any other
                            // root type throws ClassCastException here.
                            return new ItemBinding((LinearLayout) view, titleText, quantityText,
                                    priceText, amountText, discountRecyclerView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the numeric id into its
        // full package:type/name form for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
