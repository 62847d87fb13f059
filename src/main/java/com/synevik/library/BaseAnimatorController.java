/*
 * Abstract base for animation controllers over one Animator subtype: subclasses implement start,
 * pause, resume, end, cancel and update, while this class keeps shared value buffers sized from a
 * count and an optional listener.
 */
package com.synevik.library;

import android.animation.Animator;

public abstract class BaseAnimatorController<T extends Animator> {
    public final float[] floatValues;
    public final int[] intValues;
    public AnimationListener listener;

    public BaseAnimatorController(int count) {
        // Two floats per item but one int per item, so count 3 gives 6 floats and 3 ints.
        this.floatValues = new float[count * 2];
        this.intValues = new int[count];
    }

    public float getFraction(int size, int position, int total) {
        // Example: size 10, position 4, total 12 gives (10 - 4) / 12 = 0.5; total 0 yields
        // Infinity or NaN, not an exception.
        return ((float) (size - position)) / ((float) total);
    }

    public void setListener(AnimationListener listener) {
        this.listener = listener;
    }

    public abstract void cancel();

    public abstract void end();

    public abstract void pause();

    public abstract void resume();

    public abstract void start();

    public abstract void update(AnimationValue value);
}
