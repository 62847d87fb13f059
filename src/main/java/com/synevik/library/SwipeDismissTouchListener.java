/*
 * Touch listener that lets a user drag a view sideways to dismiss it. ACTION_DOWN records the
 * start point and begins velocity tracking only if the callbacks allow dismissal for the token.
 * ACTION_MOVE locks into swiping once horizontal travel passes touchSlop and clearly exceeds
 * vertical travel, then moves and fades the view. ACTION_UP either dismisses or snaps back. A
 * dismissal slides the view off, collapses its height, calls onDismiss, and then restores alpha,
 * translation and height. The gesture fields are shared across events and reset at the end of a
 * tracked gesture.
 */
package com.synevik.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeDismissTouchListener implements View.OnTouchListener {

    public View view;
    // Cached ViewConfiguration and system-wide constant values
    public int swipeSlop;
    /**
     * Sixteen times the system minimum fling speed, in pixels per second because velocity is
     * computed with units of 1000.
     */
    public int minFlingVelocity;
    /**
     * Upper bound for a fling. A faster horizontal speed does not count as a fling dismissal.
     */
    public int maxFlingVelocity;

    /**
     * Duration in milliseconds, taken from config_shortAnimTime, used by both the slide and the
     * collapse animations.
     */
    public long animationTime;

    // Fixed properties
    public Object token;

    /**
     * Asked whether each gesture may dismiss, and told once a dismissal has finished.
     */
    public SwipeDismissTouchListener.Callbacks callbacks;

    // Transient properties
    public float downX;

    public float downY;

    /**
     * Becomes true only after ACTION_MOVE locks the gesture horizontally. It gates translation,
     * fading and every dismiss or snap-back decision.
     */
    public boolean swiping;

    /**
     * Distance a touch must travel horizontally before a swipe can begin.
     */
    public int touchSlop;

    /**
     * Starts at 1 so onTouch measures the real width on first use. Any value below 2 is treated as
     * not yet measured and is read again.
     */
    public int viewWidth = 1;

    /**
     * Non-null only between an allowed ACTION_DOWN and the end of that gesture. The MOVE, UP and
     * CANCEL branches skip all work while it is null.
     */
    public VelocityTracker velocityTracker;

    /**
     * Last horizontal drag distance, used to offset incoming events while the view is displaced.
     */
    public float translationX;

    public SwipeDismissTouchListener(View view, Object token, SwipeDismissTouchListener.Callbacks callbacks) {
        ViewConfiguration vc = ViewConfiguration.get(view.getContext());
        touchSlop = vc.getScaledTouchSlop();
        // A fling must be much faster than the system minimum before it dismisses.
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        animationTime = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
        this.view = view;
        this.token = token;
        this.callbacks = callbacks;
    }

    /**
     * Animates translation and alpha linearly from their current values to the targets. Sliding
     * from 0 to 300 puts the view at 150 when the animated fraction reaches 0.5.
     */
    public final void animateTo(final float toTranslation, final float toAlpha, final AnimatorListenerAdapter adapter) {

        final float fromTranslate = getTranslationX();
        final float deltaTranslate = toTranslation - fromTranslate;
        final float fromAlpha = view.getAlpha();
        final float deltaAlpha = toAlpha - fromAlpha;

        // The animator only supplies a 0-to-1 fraction, and the actual values are computed from
        // the captured start values and deltas.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, 1);
        valueAnimator.setDuration(animationTime);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float newTranslate = fromTranslate + animation.getAnimatedFraction() * deltaTranslate;
                float newAlpha = fromAlpha + animation.getAnimatedFraction() * deltaAlpha;
                setViewTranslationX(newTranslate);
                setViewAlpha(newAlpha);
            }
        });

        // The listener is optional. cancelSwipe passes null, and dismiss passes one that starts
        // the collapse.
        if (adapter != null) {
            valueAnimator.addListener(adapter);
        }

        valueAnimator.start();
    }

    /**
     * Shrinks the view's height to 1 pixel. When it ends, onDismiss is called first, and then
     * alpha, translation and the original height are restored on the same view.
     */
    public final void animateCollapse() {

        final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        final int originalHeight = view.getHeight();

        ValueAnimator animator = ValueAnimator.ofInt(originalHeight, 1).setDuration(animationTime);

        animator.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                getCallbacks(SwipeDismissTouchListener.this).onDismiss(getView(SwipeDismissTouchListener.this), getToken(SwipeDismissTouchListener.this));
                getView(SwipeDismissTouchListener.this).setAlpha(1f);
                getView(SwipeDismissTouchListener.this).setTranslationX(0f);
                // The LayoutParams object captured at the start is reused, so the original height
                // is written back to the object the view already holds.
                layoutParams.height = originalHeight;
                getView(SwipeDismissTouchListener.this).setLayoutParams(layoutParams);
            }

        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The value is an Integer because the animator was created with ofInt.
                layoutParams.height = (Integer) animation.getAnimatedValue();
                getView(SwipeDismissTouchListener.this).setLayoutParams(layoutParams);
            }

        });

        animator.start();
    }

    public float getTranslationX() {
        return view.getTranslationX();
    }

    public void setViewAlpha(float alpha) {
        view.setAlpha(alpha);
    }

    public void setViewTranslationX(float translationX) {
        view.setTranslationX(translationX);
    }

    /**
     * Static helper used by the dismiss end listener to start the collapse.
     */
    public static void finishDismiss(SwipeDismissTouchListener listener) {
        listener.animateCollapse();
    }

    public static View getView(SwipeDismissTouchListener listener) {
        return listener.view;
    }

    public static Object getToken(SwipeDismissTouchListener listener) {
        return listener.token;
    }

    public static Callbacks getCallbacks(SwipeDismissTouchListener listener) {
        return listener.callbacks;
    }

    /**
     * Slides the view one full width to the right or left while fading it to 0. When that
     * finishes, the height collapse begins.
     */
    public void dismiss(final boolean dismissRight) {
        float toTranslation = dismissRight ? viewWidth : -viewWidth;
        float toAlpha = 0;
        animateTo(toTranslation, toAlpha, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishDismiss(SwipeDismissTouchListener.this);
            }
        });
    }


    /**
     * Returns the view to zero translation and full opacity, without an end listener.
     */
    public void cancelSwipe() {
        float toTranslation = 0;
        float toAlpha = 1;
        animateTo(toTranslation, toAlpha, null);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // offset because the view is translated during swipe
        motionEvent.offsetLocation(translationX, 0);
        // Waits for a measured width. Until the view has been laid out, getWidth can still report
        // a value below 2.
        if (viewWidth < 2) {
            viewWidth = this.view.getWidth();
        }

        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                downX = motionEvent.getRawX();
                downY = motionEvent.getRawY();
                // If dismissal is not allowed, no tracker is created, and the rest of the gesture
                // is ignored.
                if (callbacks.canDismiss(token)) {
                    velocityTracker = VelocityTracker.obtain();
                    velocityTracker.addMovement(motionEvent);
                }
                // Returns false so the view can still handle the down event itself, for example a
                // click.
                return false;
            }

            case MotionEvent.ACTION_UP: {
                if (velocityTracker == null) {
                    break;
                }

                float deltaX = motionEvent.getRawX() - downX;
                velocityTracker.addMovement(motionEvent);
                velocityTracker.computeCurrentVelocity(1000);
                float velocityX = velocityTracker.getXVelocity();
                float absVelocityX = Math.abs(velocityX);
                float absVelocityY = Math.abs(velocityTracker.getYVelocity());
                boolean dismiss = false;
                boolean dismissRight = false;

                // Dismisses by distance once the drag passes half the width, using integer
                // division: with a width of 301 the threshold is 150, so a drag of 151 dismisses.
                // Otherwise a fling can dismiss if its speed is within the bounds, it is mostly
                // horizontal and it goes the same way as the drag. A drag of -40 with a velocity
                // of -2000 dismisses to the left.
                if (Math.abs(deltaX) > viewWidth / 2
                        && swiping) {
                    dismiss = true;
                    dismissRight = deltaX > 0;
                } else if (minFlingVelocity <= absVelocityX && absVelocityX <= maxFlingVelocity
                        && absVelocityY < absVelocityX
                        && absVelocityY < absVelocityX && swiping) {
                    // dismiss only if flinging in the same direction as dragging
                    dismiss = (velocityX < 0) == (deltaX < 0);
                    dismissRight = velocityTracker.getXVelocity() > 0;
                }

                // A gesture that never locked into swiping has not moved the view, so nothing is
                // animated.
                if (dismiss) {
                    dismiss(dismissRight);
                } else if (swiping) {
                    cancelSwipe();
                }
                // Clears the per-gesture state so the next ACTION_DOWN starts fresh.
                if (velocityTracker != null) {
                    velocityTracker.recycle();
                }
                velocityTracker = null;
                translationX = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                if (velocityTracker == null) {
                    break;
                }

                // Snaps back even when no swipe had started.
                cancelSwipe();
                velocityTracker.recycle();
                velocityTracker = null;
                translationX = 0;
                downX = 0;
                downY = 0;
                swiping = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (velocityTracker == null) {
                    break;
                }

                velocityTracker.addMovement(motionEvent);
                float deltaX = motionEvent.getRawX() - downX;
                float deltaY = motionEvent.getRawY() - downY;

                // Locks horizontally when the drag passes touchSlop and vertical travel is under
                // half of it. With a touchSlop of 16 and a deltaX of 20, a deltaY of 9 locks, but
                // a deltaY of 10 does not.
                if (Math.abs(deltaX) > touchSlop && (Math.abs(deltaY) < Math.abs(deltaX) / 2)) {
                    swiping = true;
                    // The signed slop is subtracted from the translation, so the view starts
                    // moving from 0 instead of jumping by the slop distance.
                    swipeSlop = deltaX > 0 ? touchSlop : -touchSlop;
                    // Stops the parent from intercepting the rest of the gesture, for example to
                    // scroll.
                    this.view.getParent().requestDisallowInterceptTouchEvent(true);

                    // Sends the view a copy of the event turned into a cancel, so it drops any
                    // pressed or click state it had started.
                    MotionEvent cancelEvent = MotionEvent.obtain(motionEvent);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                            (motionEvent.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                    this.view.onTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }

                if (swiping) {
                    translationX = deltaX;
                    setViewTranslationX(deltaX - swipeSlop);
                    // Alpha falls from 1 to 0 as the drag reaches half the width. With a width of
                    // 400, a drag of 100 gives an alpha of 0.5, and it is clamped to 0 beyond 200.
                    setViewAlpha(Math.max(0f, Math.min(1f,
                            1f - 2f * Math.abs(deltaX) / viewWidth)));
                    // Consumes the move while swiping, so the view itself does not handle it.
                    return true;
                }
                break;
            }
        }
        return false;
    }

    /**
     * canDismiss is asked on each ACTION_DOWN. onDismiss is called after the collapse animation
     * ends and before the view is restored.
     */
    public interface Callbacks {

        boolean canDismiss(Object token);

        void onDismiss(View view, Object token);
    }
}
