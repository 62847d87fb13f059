package com.synevik.library.utils.views.toolbar;

import android.animation.Animator;

import com.synevik.library.Callback;
import kotlin.Unit;

/**
 * Runs the callback once the fade-in ends. A cut-short fade-in ends too (end follows cancel), so
 * its avatar's indicator is still attached, once. A null callback is ignored.
 */
public final class HCAgentsView$CallbackAnimatorListener implements Animator.AnimatorListener {
    public final Callback<Unit> callback;

    public HCAgentsView$CallbackAnimatorListener(Callback<Unit> callback2) {
        this.callback = callback2;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Callback<Unit> callback2 = this.callback;
        if (callback2 != null) {
            callback2.invoke();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }
}
