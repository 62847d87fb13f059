package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout activity_onboarding (business onboarding screen (OnboardingActivity)): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class a6 {
    private final View rootView;

    private a6(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    /** inflate(inflater) */
    public static a6 c(LayoutInflater inflater) {
        return c(inflater, null, false);
    }

    /** inflate(inflater, parent, attachToParent) */
    public static a6 c(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new a6(root);
    }
}
