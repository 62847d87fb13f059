/*
 * Inflates fragment_mini_receipt and, once, in the private constructor, looks up thirteen views by
 * id into final fields. Both static inflate methods end in that constructor, and the root is kept
 * as a plain View.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout fragment_mini_receipt (MiniReceiptFragment): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class FragmentMiniReceiptBinding {
    private final View rootView;
    /**
     * The field letters don't follow the layout order: m is the LinearLayout for
     * onb_receipt_content and F the one for onb_receipt_paper, while b is the only Button.
     */
    public final android.widget.Button b;
    public final android.widget.TextView e;
    public final android.widget.LinearLayout m;
    public final android.widget.TextView o;
    public final android.widget.TextView q;
    public final android.widget.TextView r;
    public final android.widget.TextView t;
    public final android.widget.TextView u;
    public final android.widget.TextView v;
    public final android.widget.TextView w;
    public final android.widget.LinearLayout F;
    public final android.widget.TextView J;
    public final android.widget.TextView K;

    /**
     * Each lookup searches the whole tree under rootView. A view whose class differs from its
     * field's throws a ClassCastException here, and a missing id leaves its field null.
     */
    private FragmentMiniReceiptBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.onb_receipt_share);
        this.e = rootView.findViewById(R.id.onb_receipt_business);
        this.m = rootView.findViewById(R.id.onb_receipt_content);
        this.o = rootView.findViewById(R.id.onb_receipt_subtotal);
        this.q = rootView.findViewById(R.id.onb_receipt_paid);
        this.r = rootView.findViewById(R.id.onb_receipt_date);
        this.t = rootView.findViewById(R.id.onb_receipt_item_name);
        this.u = rootView.findViewById(R.id.onb_receipt_item_price);
        this.v = rootView.findViewById(R.id.onb_receipt_item_quantity);
        this.w = rootView.findViewById(R.id.onb_receipt_item_total);
        this.F = rootView.findViewById(R.id.onb_receipt_paper);
        this.J = rootView.findViewById(R.id.onb_receipt_skip);
        this.K = rootView.findViewById(R.id.onb_receipt_total);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentMiniReceiptBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMiniReceiptBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passes parent with attachToRoot false so the layout params come from parent, then
        // attaches by hand. attachToParent true with a null parent throws a NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.fragment_mini_receipt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentMiniReceiptBinding(root);
    }
}
