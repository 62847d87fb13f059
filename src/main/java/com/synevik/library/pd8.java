package com.synevik.library;

import android.view.View;
import android.view.animation.Interpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * androidx ViewCompat under the short name its callers use: e(view) is ViewCompat.animate(view).
 * The animator it gives carries the short member names the callers chain; each hands on to
 * ViewPropertyAnimatorCompat.
 */
public final class pd8 {
  private pd8() {
  }

  /** ViewCompat.animate(view) */
  public static a e(View view) {
    return new a(ViewCompat.animate(view));
  }

  /** The ViewPropertyAnimatorCompat of one view. */
  public static final class a {
    private final ViewPropertyAnimatorCompat animator;

    a(ViewPropertyAnimatorCompat animator) {
      this.animator = animator;
    }

    /** alpha(value) */
    public a b(float value) {
      animator.alpha(value);
      return this;
    }

    /** scaleX(value) */
    public a f(float value) {
      animator.scaleX(value);
      return this;
    }

    /** scaleY(value) */
    public a g(float value) {
      animator.scaleY(value);
      return this;
    }

    /** setDuration(millis) */
    public a h(long millis) {
      animator.setDuration(millis);
      return this;
    }

    /** setInterpolator(interpolator) */
    public a i(Interpolator interpolator) {
      animator.setInterpolator(interpolator);
      return this;
    }

    /** translationY(value) */
    public a o(float value) {
      animator.translationY(value);
      return this;
    }

    /** translationXBy(value) */
    public a p(float value) {
      animator.translationXBy(value);
      return this;
    }
  }
}
