package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout activity_onboarding (business onboarding screen (OnboardingActivity)): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class ActivityOnboardingBinding {
    private final View rootView;

    private ActivityOnboardingBinding(View rootView) {
        this.rootView = rootView;
    }

    public View getRoot() {
        return rootView;
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ActivityOnboardingBinding(root);
    }
}
