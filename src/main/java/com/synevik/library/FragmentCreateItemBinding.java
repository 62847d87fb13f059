/*
 * Inflates the create-item onboarding layout and keeps one reference for each view the caller
 * reads, found by id once in the constructor. These are the name, category and price fields, each
 * with an icon, and the yes and no tracking options, each a frame with a label, plus save, skip
 * and a progress bar.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout fragment_create_item (CreateItemFragment): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class FragmentCreateItemBinding {
    private final View rootView;
    public final android.widget.Button b;
    public final android.widget.ProgressBar c;
    public final android.widget.EditText g;
    public final android.widget.ImageView h;
    public final android.widget.LinearLayout i;
    public final android.widget.EditText j;
    public final android.widget.ImageView k;
    public final android.widget.EditText l;
    public final android.widget.ImageView m;
    public final android.widget.FrameLayout n;
    public final android.widget.TextView o;
    public final android.widget.FrameLayout p;
    public final android.widget.TextView q;
    public final android.widget.TextView r;

    private FragmentCreateItemBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.onb_item_save);
        // Field letters carry no meaning: c is the progress bar under onb_item_progress and r is
        // the skip text under onb_item_skip.
        this.c = rootView.findViewById(R.id.onb_item_progress);
        this.g = rootView.findViewById(R.id.onb_item_category);
        this.h = rootView.findViewById(R.id.onb_item_category_icon);
        this.i = rootView.findViewById(R.id.onb_item_content);
        this.j = rootView.findViewById(R.id.onb_item_name);
        this.k = rootView.findViewById(R.id.onb_item_name_icon);
        this.l = rootView.findViewById(R.id.onb_item_price);
        this.m = rootView.findViewById(R.id.onb_item_price_icon);
        // Each tracking choice is a pair: n and o are the yes frame and its label, and p and q are
        // the no frame and its label.
        this.n = rootView.findViewById(R.id.onb_item_track_yes);
        this.o = rootView.findViewById(R.id.onb_item_track_yes_label);
        this.p = rootView.findViewById(R.id.onb_item_track_no);
        this.q = rootView.findViewById(R.id.onb_item_track_no_label);
        this.r = rootView.findViewById(R.id.onb_item_skip);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentCreateItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since parent.addView runs without a
     * check; with false, parent only supplies layout params to the inflater.
     */
    public static FragmentCreateItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentCreateItemBinding(root);
    }
}
