/*
 * Reads and writes a View's transition alpha, and falls back to its plain alpha once the
 * transition methods throw NoSuchMethodError. The flag is static, so one failure switches every
 * instance to plain alpha.
 */
package com.synevik.library;

import android.view.View;

public class TransitionAlphaViewUtils extends ViewUtilsBase {

    // Cleared once the transition alpha methods turn out to be missing; plain alpha is used from then on.
    public static boolean transitionAlphaSupported = true;

    @Override
    public float getAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                // Falls through to getAlpha below, so the caller still gets a value.
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    @Override
    public void setAlpha(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                // Returning here skips the plain-alpha fallback once the transition alpha is set.
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }

    @Override
    public void saveAlphaState(View view) {
    }

    @Override
    public void resetAlphaState(View view) {
    }
}
