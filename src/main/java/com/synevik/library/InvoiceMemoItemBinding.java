/*
 * Binds one credit or debit note card of the tax invoice to typed fields. inflate creates the
 * views, adds them to a parent only when asked, and hands the root to bind. bind looks up the
 * eleven child views in a fixed order. On the first lookup that returns null it calls missing,
 * which throws with that view's resource name, so a binding that is returned holds every view. The
 * layout root must be a CardView.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of invoice_memo_item: one credit or debit note of the tax invoice, a card with its
 * type, invoice and memo numbers, date, item and charge lists, subtotal, total, QR code and print
 * button.
 */
public final class InvoiceMemoItemBinding implements ViewBinding {

    /**
     * rootView and card are set from the same argument, so both name the same CardView: the
     * layout's root is the card itself.
     */
    public final CardView rootView;

    public final CardView card;

    public final TextView memoType;

    public final TextView invoiceNumber;

    public final TextView memoNumber;

    public final TextView date;

    public final RecyclerView items;

    public final TextView emptyItems;

    public final RecyclerView charges;

    public final TextView subtotal;

    public final TextView total;

    public final ImageView qr;

    public final View print;

    private InvoiceMemoItemBinding(CardView rootView, TextView memoType, TextView invoiceNumber,
            TextView memoNumber, TextView date, RecyclerView items, TextView emptyItems,
            RecyclerView charges, TextView subtotal, TextView total, ImageView qr, View print) {
        this.rootView = rootView;
        this.card = rootView;
        this.memoType = memoType;
        this.invoiceNumber = invoiceNumber;
        this.memoNumber = memoNumber;
        this.date = date;
        this.items = items;
        this.emptyItems = emptyItems;
        this.charges = charges;
        this.subtotal = subtotal;
        this.total = total;
        this.qr = qr;
        this.print = print;
    }

    public static InvoiceMemoItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand, so the call returns the card
        // rather than the parent; parent must not be null when attachToParent is true.
        View view = inflater.inflate(R.layout.invoice_memo_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static InvoiceMemoItemBinding bind(View view) {
        // id holds the last id looked up, so the exception names the first missing view.
        int id = R.id.memo_type;
        TextView memoType = ViewFinder.findChildViewById(view, id);
        if (memoType == null) {
            // missing always throws, so this return never completes; its return type lets each
            // check leave bind in one statement.
            return missing(view, id);
        }
        id = R.id.memo_invoice_number;
        TextView invoiceNumber = ViewFinder.findChildViewById(view, id);
        if (invoiceNumber == null) {
            return missing(view, id);
        }
        id = R.id.memo_number;
        TextView memoNumber = ViewFinder.findChildViewById(view, id);
        if (memoNumber == null) {
            return missing(view, id);
        }
        id = R.id.memo_date;
        TextView date = ViewFinder.findChildViewById(view, id);
        if (date == null) {
            return missing(view, id);
        }
        id = R.id.memo_items;
        RecyclerView items = ViewFinder.findChildViewById(view, id);
        if (items == null) {
            return missing(view, id);
        }
        id = R.id.memo_empty_items;
        TextView emptyItems = ViewFinder.findChildViewById(view, id);
        if (emptyItems == null) {
            return missing(view, id);
        }
        id = R.id.memo_charges;
        RecyclerView charges = ViewFinder.findChildViewById(view, id);
        if (charges == null) {
            return missing(view, id);
        }
        id = R.id.memo_subtotal;
        TextView subtotal = ViewFinder.findChildViewById(view, id);
        if (subtotal == null) {
            return missing(view, id);
        }
        id = R.id.memo_total;
        TextView total = ViewFinder.findChildViewById(view, id);
        if (total == null) {
            return missing(view, id);
        }
        id = R.id.memo_qr;
        ImageView qr = ViewFinder.findChildViewById(view, id);
        if (qr == null) {
            return missing(view, id);
        }
        id = R.id.memo_print;
        View print = ViewFinder.findChildViewById(view, id);
        if (print == null) {
            return missing(view, id);
        }
        // Reached only when all eleven lookups found their views; the cast fails with
        // ClassCastException if the layout root is not a CardView.
        return new InvoiceMemoItemBinding((CardView) view, memoType, invoiceNumber, memoNumber, date,
                items, emptyItems, charges, subtotal, total, qr, print);
    }

    /**
     * Example: if memo_qr is absent, id is R.id.memo_qr and the message is "Missing required view
     * with ID: " followed by its full package:id/memo_qr resource name.
     */
    private static InvoiceMemoItemBinding missing(View view, int id) {
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the card, the same object as the card field.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
