/*
 * Inflates fragment_mini_counter and, once, in the private constructor, looks up fourteen views by
 * id into final fields. The two static inflate methods are the only way to get an instance, and
 * both end in that constructor. No other state is kept.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout fragment_mini_counter (MiniCounterFragment): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class FragmentMiniCounterBinding {
    private final View rootView;
    /**
     * Each field holds the view found by the id on its line; for example, c is the Button with id
     * onb_counter_charge. findViewById gives null when the layout has no such id, and the field
     * then stays null.
     */
    public final android.widget.Button c;
    public final android.widget.TextView e;
    public final android.widget.TextView f;
    public final android.widget.LinearLayout g;
    public final android.widget.TextView h;
    public final android.widget.LinearLayout i;
    public final android.widget.TextView j;
    public final android.widget.TextView k;
    public final android.widget.TextView l;
    public final android.widget.TextView m;
    public final android.widget.TextView n;
    /**
     * The one view here that is not a platform widget: a ShimmerFrameLayout from the shimmer
     * library, found by onb_counter_shimmer.
     */
    public final com.facebook.shimmer.ShimmerFrameLayout o;
    public final android.widget.TextView p;
    public final android.widget.TextView q;

    private FragmentMiniCounterBinding(View rootView) {
        this.rootView = rootView;
        this.c = rootView.findViewById(R.id.onb_counter_charge);
        this.e = rootView.findViewById(R.id.onb_counter_minus);
        this.f = rootView.findViewById(R.id.onb_counter_plus);
        this.g = rootView.findViewById(R.id.onb_counter_line);
        this.h = rootView.findViewById(R.id.onb_counter_edit);
        this.i = rootView.findViewById(R.id.onb_counter_content);
        this.j = rootView.findViewById(R.id.onb_counter_grand_total);
        this.k = rootView.findViewById(R.id.onb_counter_item_name);
        this.l = rootView.findViewById(R.id.onb_counter_unit_price);
        this.m = rootView.findViewById(R.id.onb_counter_line_total);
        this.n = rootView.findViewById(R.id.onb_counter_quantity);
        this.o = rootView.findViewById(R.id.onb_counter_shimmer);
        this.p = rootView.findViewById(R.id.onb_counter_skip);
        this.q = rootView.findViewById(R.id.onb_counter_subtotal);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentMiniCounterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMiniCounterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, but parent is still passed so the root's layout params are
        // built from it; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_mini_counter, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentMiniCounterBinding(root);
    }
}
