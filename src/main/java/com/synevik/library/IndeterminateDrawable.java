package com.synevik.library;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;

/**
 * Draws an indicator whose segments are animated by animatorSet and painted by drawer.
 */
public final class IndeterminateDrawable<S extends IndicatorSpec> extends VisibilityAwareDrawable {
  public BaseAnimatorController<ObjectAnimator> animatorSet;
  public DrawingDelegate<S> drawer;

  /**
   * Instantiates a new IndeterminateDrawable.
   *
   * @param context The context used to create this drawable.
   * @param spec The spec which contains the general spec for indeterminate animation.
   * @param drawingDelegate The {@link DrawingDelegate} which contains the
   *     constraints about the drawing rules.
   * @param animatorDelegate The {@link BaseAnimatorController} which contains the constraints
   *     about how the UI changes.
   */
  public IndeterminateDrawable(
          Context context,
          IndicatorSpec spec,
          DrawingDelegate<S> drawingDelegate,
          BaseAnimatorController<ObjectAnimator> animatorDelegate) {
    // setDrawer registers this drawable with the drawer and setAnimatorSet makes it the animator's
    // listener. Both must run before draw, which uses both fields.
    super(context, spec);
    setDrawer(drawingDelegate);
    setAnimatorSet(animatorDelegate);
  }

  /**
   * Instantiates a new IndeterminateDrawable around the given CircularProgressSpec, to support
   * indeterminate process animation. in Circular style.
   *
   * @param spec The spec to build the indeterminate drawable
   * @return A new indeterminate drawable.
   */
  public static IndeterminateDrawable<CircularProgressSpec> createCircularDrawable(
          Context context, CircularProgressSpec spec) {
    CircularDrawingDelegate drawingDelegate = new CircularDrawingDelegate(spec);
    // An indeterminateAnimationType of 0 selects IndeterminateAnimatorDelegate. Any other value
    // selects CircularIndeterminateDelegate.
    BaseAnimatorController<ObjectAnimator> animatorDelegate =
            spec.indeterminateAnimationType == 0
                    ? new IndeterminateAnimatorDelegate(spec)
                    : new CircularIndeterminateDelegate(context, spec);
    return new IndeterminateDrawable<>(context, spec, drawingDelegate, animatorDelegate);
  }

  /**
   * Instantiates and attaches a new IndeterminateDrawable around the given LinearProgressSpec, to
   * support indeterminate process animation. in Linear style.
   *
   * @param spec the spec to build the indeterminate drawable.
   * @return A new indeterminate drawable.
   */
  public static IndeterminateDrawable<LinearProgressSpec> createLinearDrawable(
          Context context, LinearProgressSpec spec) {
    LinearDrawingDelegate drawingDelegate = new LinearDrawingDelegate(spec);
    BaseAnimatorController<ObjectAnimator> animatorDelegate = new LinearIndeterminateDelegate(spec);
    return new IndeterminateDrawable<>(context, spec, drawingDelegate, animatorDelegate);
  }

  @Override
  public void draw(Canvas canvas) {
    Rect rect = new Rect();
    // Nothing is drawn when the bounds are empty, the drawable is hidden, or the canvas clip is
    // empty.
    if (getBounds().isEmpty() || !isVisible() || !canvas.getClipBounds(rect)) {
      return;
    }

    // adjustCanvas may transform the canvas, so the save here and the restore below must stay
    // paired.
    canvas.save();
    drawer.adjustCanvas(canvas, getBounds(), getGrowFraction());
    drawer.fillTrack(canvas, paint);
    // Each segment i reads two floats, floatValues[2i] and floatValues[2i+1], plus one int,
    // intValues[i]. floatValues must therefore hold at least twice as many entries as intValues.
    for (int i = 0; i < animatorSet.intValues.length; i++) {
      drawer.fillIndicator(
              canvas,
              paint,
              animatorSet.floatValues[2 * i],
              animatorSet.floatValues[2 * i + 1],
              animatorSet.intValues[i]);
    }
    canvas.restore();
  }

  @Override
  public int getIntrinsicHeight() {
    return drawer.getPreferredHeight();
  }

  @Override
  public int getIntrinsicWidth() {
    return drawer.getPreferredWidth();
  }

  @Override
  public boolean setVisible(boolean visible, boolean restart, boolean animate) {
    boolean changed = super.setVisible(visible, restart, animate);
    if (!isRunning()) {
      animatorSet.cancel();
    }
    float animatorScale = AnimatorScaleProvider.getDurationScale(context.getContentResolver());

    // Resuming happens only while visible, and only when animate is requested or the device runs
    // API 22 or lower with a nonzero animator duration scale.
    if (visible && (animate || Build.VERSION.SDK_INT <= 22 && animatorScale > 0)) {
      animatorSet.resume();
    }

    return changed;
  }

  /**
   * Sets the animation delegate for this IndeterminateDrawable that controls the indeterminate
   * animation.
   *
   * @param animatorSet The animation delegate for this IndeterminateDrawable.
   * @see #getAnimatorSet()
   */
  public void setAnimatorSet(BaseAnimatorController<ObjectAnimator> animatorSet) {
    this.animatorSet = animatorSet;
    // Registers this drawable as the listener, so a replaced controller keeps any earlier
    // registration.
    animatorSet.setListener(this);
  }

  /**
   * Sets the drawing delegate for this IndeterminateDrawable that controls how to draw the
   * indeterminate animation.
   *
   * @param drawer The drawing delegate for this IndeterminateDrawable.
   * @see #getDrawer()
   */
  public void setDrawer(DrawingDelegate<S> drawer) {
    this.drawer = drawer;
    // The new drawer is told about this drawable before it is used to draw.
    drawer.registerDrawable(this);
  }

  /**
   * Returns the animation delegate for this IndeterminateDrawable that controls the indeterminate
   * animation.
   */
  public BaseAnimatorController<ObjectAnimator> getAnimatorSet() {
    return animatorSet;
  }

  /**
   * Returns the drawing delegate for this IndeterminateDrawable that controls how to draw the
   * indeterminate animation.
   */
  public DrawingDelegate<S> getDrawer() {
    return drawer;
  }
}
