/*
 * Animates a shared sr7 state through an AnimatorSet of four children. n stores the positions and
 * builds the set: two movers from the base class's i run between the values h returns, while a
 * shrink and a grow animator take the state's f value from twice the radius down to the radius and
 * back. Shrink and grow updates write into the one state object and pass it to the listener. d
 * seeks the set to a progress fraction.
 */
package com.synevik.library;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class LoadingAnimator extends ao8 {
    /**
     * The same object is reused for every update and handed to the listener each time, so
     * listeners see it change in place.
     */
    public sr7 state = new sr7();

    public LoadingAnimator(l78.a listener) {
        super(listener);
    }

    public final ValueAnimator createAnimator(int from, int to, long duration) {
        ValueAnimator ofInt = ValueAnimator.ofInt(from, to);
        ofInt.setInterpolator(new AccelerateDecelerateInterpolator());
        ofInt.setDuration(duration);
        ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                LoadingAnimator.dispatchUpdate(LoadingAnimator.this, valueAnimator);
            }
        });
        return ofInt;
    }

    /**
     * The animated value is unboxed from the ofInt animator. With a null listener the state still
     * updates, and nobody is told.
     */
    public final void applyValue(ValueAnimator valueAnimator) {
        this.state.f(((Integer) valueAnimator.getAnimatedValue()).intValue());
        l78.a listener = this.b_3;
        if (listener != null) {
            listener.a(this.state);
        }
    }

    public static void dispatchUpdate(LoadingAnimator animator, ValueAnimator valueAnimator) {
        animator.applyValue(valueAnimator);
    }

    // Seeks every child animator to the play time matching the given progress.
    @Override
    public LoadingAnimator d(float f) {
        Animator animator = this.c_3;
        if (animator != null) {
            // If a were 1000, progress 0.3 gives play time 300: the shrink child sits at 300, and
            // the grow child, delayed 500, clamps to 0.
            long playTime = (long) (f * a);
            int size = ((AnimatorSet) animator).getChildAnimations().size();
            for (int i = 0; i < size; i++) {
                ValueAnimator valueAnimator = (ValueAnimator) ((AnimatorSet) this.c_3).getChildAnimations().get(i);
                long startDelay = playTime - valueAnimator.getStartDelay();
                long duration = valueAnimator.getDuration();
                if (startDelay > duration) {
                    startDelay = duration;
                } else if (startDelay < 0) {
                    startDelay = 0;
                }
                // The last child, grow, is left alone at local time 0, because seeking it would
                // push its start value through the update listener after the shrink child and
                // overwrite f.
                if (i != size - 1 || startDelay > 0) {
                    if (valueAnimator.getValues() != null && valueAnimator.getValues().length > 0) {
                        valueAnimator.setCurrentPlayTime(startDelay);
                    }
                }
            }
        }
        return this;
    }

    @Override
    public LoadingAnimator j(long duration) {
        super.j(duration);
        return this;
    }

    @Override
    public ao8 n(int startX, int endX, int radius, boolean rightSide) {
        // Nothing is rebuilt unless k accepts the arguments, and either way the same instance is
        // returned.
        if (k(startX, endX, radius, rightSide)) {
            this.c_3 = a();
            this.d = startX;
            this.e = endX;
            this.f = radius;
            this.g = rightSide;
            int doubled = radius * 2;
            this.h = startX - radius;
            this.i = startX + radius;
            this.state.d(startX - radius);
            this.state.c(this.i);
            this.state.f(doubled);
            ao8.b h = h(rightSide);
            long duration = a;
            int from = h.a;
            int to = h.b;
            sr7 value = this.state;
            // If a were 1000, the first mover runs 0 to 800 and the second, delayed 200, runs 200
            // to 1000, so both finish together.
            long partDuration = (long) (duration * 0.8d);
            ValueAnimator firstAnimator = i(from, to, partDuration, false, value);
            ValueAnimator secondAnimator = i(h.c, h.d, partDuration, true, this.state);
            secondAnimator.setStartDelay((long) (duration * 0.2d));
            long halfDuration = (long) (duration * 0.5d);
            // Shrink runs over the first half, and grow, delayed by half, runs over the second, so
            // f goes from 2r to r and back: radius 10 gives 20, then 10, then 20.
            ValueAnimator shrinkAnimator = createAnimator(doubled, radius, halfDuration);
            ValueAnimator growAnimator = createAnimator(radius, doubled, halfDuration);
            growAnimator.setStartDelay((long) (duration * 0.5d));
            this.c_3.playTogether(firstAnimator, secondAnimator, shrinkAnimator, growAnimator);
        }
        return this;
    }
}
