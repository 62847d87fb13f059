/*
 * Turns an animation's lifecycle into a single boolean callback: true when the run is cancelled,
 * false when it ends normally. The cancelled flag is reset on start, so an end that follows a
 * cancel is ignored.
 */
package com.synevik.library.utils.views.fab_down;

import android.animation.Animator;

import com.synevik.library.ErrorMapper;
import kotlin.Unit;

public final class InAnimatorListener implements Animator.AnimatorListener {
    public final ErrorMapper<Boolean, Unit> callback;
    /**
     * Set by onAnimationCancel and cleared at each start; Android calls onAnimationEnd after
     * onAnimationCancel, and this flag stops a second callback.
     */
    private boolean cancelled;

    public InAnimatorListener(ErrorMapper<? super Boolean, Unit> errorMapper) {
        this.callback = (ErrorMapper<Boolean, Unit>) errorMapper;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        cancelled = true;
        ErrorMapper<Boolean, Unit> errorMapper = this.callback;
        if (errorMapper == null) {
            return;
        }
        errorMapper.invoke(Boolean.TRUE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ErrorMapper<Boolean, Unit> errorMapper = this.callback;
        // Skipped after a cancel, so each run reports at most once.
        if (cancelled || errorMapper == null) {
            return;
        }
        errorMapper.invoke(Boolean.FALSE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        cancelled = false;
    }
}
