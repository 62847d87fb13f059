/*
 * A one-shot layout listener that starts a circular reveal of the fragment's binding.k view, using
 * the centre and radii fixed at construction.
 */
package com.eldevio.pos.main.fragment.onboarding;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;

public class RevealLayoutListener implements View.OnLayoutChangeListener {
    private final int centerX;
    private final int centerY;
    private final int startRadius;
    private final int endRadius;
    private final PaymentOptionsFragment fragment;

    public RevealLayoutListener(PaymentOptionsFragment fragment, int centerX, int centerY, int startRadius, int endRadius) {
        this.fragment = fragment;
        this.centerX = centerX;
        this.centerY = centerY;
        this.startRadius = startRadius;
        this.endRadius = endRadius;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removes itself first, so later layout passes never restart the reveal.
        v.removeOnLayoutChangeListener(this);

        // Grows the clip circle from startRadius to endRadius around the given centre; the view is
        // made visible just before the animator starts.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(PaymentOptionsFragment.getBinding(fragment).k,
                centerX, centerY, startRadius, endRadius);
        PaymentOptionsFragment.getBinding(fragment).k.setVisibility(View.VISIBLE);
        circularReveal.start();
    }
}
