/*
 * Moves a tab indicator between two titles by easing its left and right edges on different curves,
 * so the indicator stretches and then shrinks. The top and bottom are kept from the drawable's
 * current bounds.
 */
package com.synevik.library;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.a;

public class TabIndicatorAnimator extends a {
    @Override
    public void d(TabLayout layout, View startTitle, View endTitle, float fraction, Drawable indicator) {
        RectF startIndicator = a.a(layout, startTitle);
        RectF endIndicator = a.a(layout, endTitle);
        float startFraction, endFraction;
        // Moving right, the left edge eases in (slow start) and the right edge eases out (fast
        // start). At fraction 0.5 the left edge gets about 0.293 and the right about 0.707. Moving
        // left, or with equal lefts, the curves swap. Edges are truncated to int before the call
        // to LerpUtils.lerp.
        if (startIndicator.left < endIndicator.left) {
            startFraction = easeIn(fraction);
            endFraction = easeOut(fraction);
        } else {
            startFraction = easeOut(fraction);
            endFraction = easeIn(fraction);
        }
        indicator.setBounds(
                LerpUtils.lerp((int) startIndicator.left, (int) endIndicator.left, startFraction),
                indicator.getBounds().top,
                LerpUtils.lerp((int) startIndicator.right, (int) endIndicator.right, endFraction),
                indicator.getBounds().bottom);
    }

    /**
     * Gives 1 - cos(t*π/2): 0 at t=0, 1 at t=1, rising slowly at first.
     */
    public static float easeIn(float t) {
        return (float) (1.0 - Math.cos(((double) t * Math.PI) / 2.0));
    }

    /**
     * Gives sin(t*π/2): 0 at t=0, 1 at t=1, rising fastest at the start.
     */
    public static float easeOut(float t) {
        return (float) Math.sin(((double) t * Math.PI) / 2.0);
    }
}
