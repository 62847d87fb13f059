/*
 * Reports how an animation run finished through one boolean callback: true on cancel, false on a
 * normal end. The cancelled flag is cleared at start, and ends that follow a cancel are
 * suppressed, so at most one report is made per run.
 */
package com.synevik.library.utils.views.fab_down;

import android.animation.Animator;

import com.synevik.library.ErrorMapper;
import kotlin.Unit;

public final class OutAnimatorListener implements Animator.AnimatorListener {
    public final ErrorMapper<Boolean, Unit> callback;
    /**
     * Lives across callbacks of one run; cleared at start so a reused animator reports again.
     */
    private boolean cancelled;

    public OutAnimatorListener(ErrorMapper<? super Boolean, Unit> errorMapper) {
        this.callback = (ErrorMapper<Boolean, Unit>) errorMapper;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        this.cancelled = true;
        ErrorMapper<Boolean, Unit> errorMapper = this.callback;
        if (errorMapper == null) {
            return;
        }
        errorMapper.invoke(Boolean.TRUE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android still calls onAnimationEnd after a cancel; returning here avoids reporting false
        // after true.
        if (this.cancelled) {
            return;
        }
        ErrorMapper<Boolean, Unit> errorMapper = this.callback;
        if (errorMapper == null) {
            return;
        }
        errorMapper.invoke(Boolean.FALSE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.cancelled = false;
    }
}
