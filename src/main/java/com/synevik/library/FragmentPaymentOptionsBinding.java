/*
 * Inflates the payment options onboarding layout and resolves its eleven views by id in the
 * constructor, so the caller works with fields b through m. The inflate overloads are the only
 * entry points, and getRoot returns the inflated root as it is, with no cast.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout fragment_payment_options (PaymentOptionsFragment): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class FragmentPaymentOptionsBinding {
    private final View rootView;
    public final android.widget.Button b;
    public final android.widget.LinearLayout d;
    public final android.widget.ImageView e;
    public final android.widget.TextView f;
    public final com.google.android.material.card.MaterialCardView g;
    public final android.widget.TextView h;
    public final android.widget.LinearLayout i;
    public final android.widget.ProgressBar j;
    public final android.widget.LinearLayout k;
    public final com.facebook.shimmer.ShimmerFrameLayout l;
    public final android.widget.TextView m;

    /**
     * Field letters do not follow the id names: b is onb_payment_continue, g the onb_payment_cash
     * card, l the shimmer layout. When an id is renamed, the matching line here must change, or
     * the field comes back null from findViewById.
     */
    private FragmentPaymentOptionsBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.onb_payment_continue);
        this.d = rootView.findViewById(R.id.onb_payment_content);
        this.e = rootView.findViewById(R.id.onb_payment_done_icon);
        this.f = rootView.findViewById(R.id.onb_payment_done_text);
        this.g = rootView.findViewById(R.id.onb_payment_cash);
        this.h = rootView.findViewById(R.id.onb_payment_inventory);
        this.i = rootView.findViewById(R.id.onb_payment_options);
        this.j = rootView.findViewById(R.id.onb_payment_progress);
        this.k = rootView.findViewById(R.id.onb_payment_done);
        this.l = rootView.findViewById(R.id.onb_payment_shimmer);
        this.m = rootView.findViewById(R.id.onb_payment_skip);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentPaymentOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * As in the other bindings, parent only supplies layout params, and addView needs a non-null
     * parent when attachToParent is true.
     */
    public static FragmentPaymentOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentPaymentOptionsBinding(root);
    }
}
