/*
 * Inflates the business-location onboarding layout and keeps one reference for each view the
 * caller reads, found by id once in the constructor. These are the save button, a progress bar,
 * the content container and, for country, currency and timezone, a text view with an icon;
 * currency and timezone also have a row. The one-argument inflate gives an unattached tree.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout fragment_business_location_details (BusinessLocationDetailsFragment): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class FragmentBusinessLocationDetailsBinding {
    private final View rootView;
    public final android.widget.Button b;
    public final android.widget.ProgressBar c;
    public final android.widget.LinearLayout g;
    public final android.widget.TextView h;
    public final android.widget.ImageView i;
    public final android.widget.TextView j;
    public final android.widget.ImageView k;
    public final android.widget.LinearLayout l;
    public final android.widget.TextView n;
    public final android.widget.ImageView o;
    public final android.widget.LinearLayout p;

    private FragmentBusinessLocationDetailsBinding(View rootView) {
        this.rootView = rootView;
        // If an id is missing from the layout, findViewById leaves that field null, and nothing
        // here checks for it.
        this.b = rootView.findViewById(R.id.onb_location_save);
        this.c = rootView.findViewById(R.id.onb_location_progress);
        this.g = rootView.findViewById(R.id.onb_location_content);
        this.h = rootView.findViewById(R.id.onb_location_country);
        this.i = rootView.findViewById(R.id.onb_location_country_icon);
        this.j = rootView.findViewById(R.id.onb_location_currency);
        this.k = rootView.findViewById(R.id.onb_location_currency_icon);
        this.l = rootView.findViewById(R.id.onb_location_currency_row);
        this.n = rootView.findViewById(R.id.onb_location_timezone);
        this.o = rootView.findViewById(R.id.onb_location_timezone_icon);
        this.p = rootView.findViewById(R.id.onb_location_timezone_row);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentBusinessLocationDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, as parent.addView runs unchecked; the
     * one-argument inflate passes null together with false.
     */
    public static FragmentBusinessLocationDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_business_location_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentBusinessLocationDetailsBinding(root);
    }
}
