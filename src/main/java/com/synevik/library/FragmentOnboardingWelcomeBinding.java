/*
 * Inflates the welcome layout and looks up its single start button by id once, so the caller reads
 * b instead of searching the view tree; the two inflate overloads are the only way to build it.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout fragment_onboarding_welcome (WelcomeFragment): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class FragmentOnboardingWelcomeBinding {
    private final View rootView;
    public final android.widget.Button b;

    private FragmentOnboardingWelcomeBinding(View rootView) {
        this.rootView = rootView;
        this.b = rootView.findViewById(R.id.onb_welcome_start);
    }

    public View getRoot() {
        return rootView;
    }

    public static FragmentOnboardingWelcomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only for layout params and is told not to attach; addView does the
     * attaching, so parent must be non-null when attachToParent is true.
     */
    public static FragmentOnboardingWelcomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_onboarding_welcome, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new FragmentOnboardingWelcomeBinding(root);
    }
}
