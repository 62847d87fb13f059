/*
 * Animates a completion mark in a fixed colour. A ValueAnimator sweeps progress from 0 to 1 over
 * DURATION_MS, storing each value and calling invalidate. onDraw turns that value into a growing
 * circle arc and then a growing tick. The geometry is worked out again on every draw from the
 * current view size, so the mark follows layout changes. progress is the only state shared between
 * the animator and the drawing.
 */
package com.eldevio.pos.common.helper;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "done" mark shown when a payment or sale is complete: {@link #startAnim()} draws a circle
 * and then a tick inside it.
 */
public class SuccessLoadingView extends View {

    private static final long DURATION_MS = 800;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Path tick = new Path();
    private final Path tickPart = new Path();
    /**
     * Animation fraction from 0 to 1. At 0, onDraw draws nothing, so the view stays blank until
     * startAnim runs.
     */
    private float progress = 0f;
    private ValueAnimator animator;

    public SuccessLoadingView(Context context) {
        this(context, null);
    }

    public SuccessLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#4CAF50"));
    }

    /** Draws the circle, then the tick, from the start. */
    public void startAnim() {
        // Cancelling the running animator first stops two animators writing progress at the same
        // time, so a repeat call restarts the mark from empty.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops frame updates and invalidate calls once the view has left its window.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        // Nothing is drawn before layout gives the view a size or before the animation has
        // started.
        if (size <= 0 || progress <= 0f) {
            return;
        }
        // The stroke scales with the view but is never thinner than 2px; for example, a 96px view
        // gives a 6px stroke.
        float stroke = Math.max(2f, size / 16f);
        paint.setStrokeWidth(stroke);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Half of the stroke lies outside the path, so taking the stroke off the radius keeps the
        // line inside the view bounds.
        float r = size / 2f - stroke;
        oval.set(cx - r, cy - r, cx + r, cy + r);
        // The first 60% draws the circle, the rest the tick.
        float circle = Math.min(1f, progress / 0.6f);
        // Example: progress 0.3 gives circle 0.5, a 180° sweep starting at -90°, which is the top
        // of the circle.
        canvas.drawArc(oval, -90f, 360f * circle, false, paint);
        if (progress > 0.6f) {
            // The tick path is rebuilt on each frame from the current centre and radius, so it
            // stays in place after a resize.
            tick.reset();
            tick.moveTo(cx - r * 0.45f, cy);
            tick.lineTo(cx - r * 0.1f, cy + r * 0.35f);
            tick.lineTo(cx + r * 0.5f, cy - r * 0.3f);
            PathMeasure measure = new PathMeasure(tick, false);
            tickPart.reset();
            // Example: progress 0.8 gives (0.8 - 0.6) / 0.4 = 0.5, so the first half of the tick's
            // length is drawn; at progress 1 the whole tick is drawn.
            measure.getSegment(0f, measure.getLength() * (progress - 0.6f) / 0.4f, tickPart, true);
            canvas.drawPath(tickPart, paint);
        }
    }
}
