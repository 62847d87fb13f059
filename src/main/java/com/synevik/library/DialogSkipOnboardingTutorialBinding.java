/*
 * Inflates dialog_skip_onboarding_tutorial and can add it to a parent. The private constructor
 * finds its two buttons by id: b is the continue-tutorial button and c the go-home button.
 */
package com.synevik.library;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elnevia.cjbem.pos.R;

/**
 * View binding of layout dialog_skip_onboarding_tutorial (SkipOnboardingTutorialDialog): the views its caller reads, found
 * by id once when the layout is inflated.
 */
public final class DialogSkipOnboardingTutorialBinding {
    private final View rootView;
    public final android.widget.Button b;
    public final android.widget.Button c;

    private DialogSkipOnboardingTutorialBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id missing from the layout, so that field would stay
        // null rather than fail here.
        this.b = rootView.findViewById(R.id.onb_skip_continue_tutorial);
        this.c = rootView.findViewById(R.id.onb_skip_go_home);
    }

    public View getRoot() {
        return rootView;
    }

    public static DialogSkipOnboardingTutorialBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSkipOnboardingTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_skip_onboarding_tutorial, parent, false);
        // Only reached when attaching. A null parent with attachToParent true throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return new DialogSkipOnboardingTutorialBinding(root);
    }
}
