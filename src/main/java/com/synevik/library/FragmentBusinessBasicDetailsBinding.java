/*
 * Inflates the business-basics onboarding layout and keeps one reference for each view the caller
 * needs, found by id in the constructor. The one-argument inflate returns an unattached tree; the
 * three-argument one attaches it to parent on request.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout fragment_business_basic_details (BusinessBasicDetailsFragment): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class FragmentBusinessBasicDetailsBinding {
    private final View rootView;
    public final android.widget.Button b;
    public final com.google.android.material.chip.ChipGroup c;
    public final com.google.android.material.chip.ChipGroup d;
    public final android.widget.LinearLayout g;
    public final android.widget.TextView h;
    public final android.widget.TextView j;
    public final android.widget.EditText k;
    public final android.widget.ImageView l;
    public final com.google.android.material.chip.Chip m;
    public final com.google.android.material.chip.Chip n;

    private FragmentBusinessBasicDetailsBinding(View rootView) {
        this.rootView = rootView;
        // Letters follow field order, not meaning: c is onb_basic_types_new and d is
        // onb_basic_types_old, while m is onb_basic_other_old and n is onb_basic_other_new.
        this.b = rootView.findViewById(R.id.onb_basic_continue);
        this.c = rootView.findViewById(R.id.onb_basic_types_new);
        this.d = rootView.findViewById(R.id.onb_basic_types_old);
        this.g = rootView.findViewById(R.id.onb_basic_content);
        this.h = rootView.findViewById(R.id.onb_basic_invites);
        this.j = rootView.findViewById(R.id.onb_basic_logout);
        this.k = rootView.findViewById(R.id.onb_basic_name);
        this.l = rootView.findViewById(R.id.onb_basic_name_icon);
        this.m = rootView.findViewById(R.id.onb_basic_other_old);
        this.n = rootView.findViewById(R.id.onb_basic_other_new);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentBusinessBasicDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null, since parent.addView runs without a
     * check and would throw NullPointerException.
     */
    public static FragmentBusinessBasicDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply the layout params, while
        // attachment stays under the flag below.
        View root = inflater.inflate(R.layout.fragment_business_basic_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBusinessBasicDetailsBinding(root);
    }
}
