/*
 * Binds one charge row of an invoice memo. inflate creates the row detached, optionally adds it to
 * the parent, and hands it to bind. bind looks up the amount and title text views and throws if
 * either one is absent.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * View binding of invoice_memo_charge_item: one charge row of an invoice memo, its title (x) and
 * its amount (w).
 */
public final class ChargeItemBinding implements ViewBinding {

    public final LinearLayout rootView;

    public final TextView w;

    public final TextView x;

    private ChargeItemBinding(LinearLayout rootView, TextView w, TextView x) {
        this.rootView = rootView;
        this.w = w;
        this.x = x;
    }

    public static ChargeItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.invoice_memo_charge_item, parent, false);
        // The parent is used here without a null check, so a caller passing true must pass a
        // non-null parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static ChargeItemBinding bind(View view) {
        // The id variable holds the id looked up last, so the error names whichever view was
        // missing. For example, if the amount is found but the title is not, the message names
        // memo_charge_title.
        int id = R.id.memo_charge_amount;
        TextView w = ViewFinder.findChildViewById(view, id);
        if (w != null) {
            id = R.id.memo_charge_title;
            TextView x = ViewFinder.findChildViewById(view, id);
            if (x != null) {
                // This cast requires the layout's root to be a LinearLayout.
                return new ChargeItemBinding((LinearLayout) view, w, x);
            }
        }
        // getResourceName gives the full package:type/entry name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
