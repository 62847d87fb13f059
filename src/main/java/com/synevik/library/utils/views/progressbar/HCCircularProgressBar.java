/*
 * Draws a progress ring: setProgress clamps the value and asks for a redraw, and onDraw rebuilds
 * the oval from the current size and padding on each pass, so the ring follows size and padding
 * changes with no extra hooks.
 */
package com.synevik.library.utils.views.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows the progress (0..100) of a file's upload or download: a faint full circle
 * with the done part drawn over it, clockwise from the top.
 */
public class HCCircularProgressBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public HCCircularProgressBar(Context context) {
        this(context, null);
    }

    public HCCircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke is 3dp in pixels, e.g. 6px at density 2; both paints share it so the arc lies
        // exactly over the track.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(0x33000000);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFF1D1D26);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Out-of-range input is pinned: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setTrackColor(int color) {
        trackPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Pulls the oval in by half the stroke, because a stroke is centred on its path and would
        // otherwise be clipped at the view's edges.
        float inset = progressPaint.getStrokeWidth() / 2f;
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawOval(oval, trackPaint);
        // The sweep is the progress share of 360 degrees: 25 gives 90, a quarter ring.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, progressPaint);
    }
}
