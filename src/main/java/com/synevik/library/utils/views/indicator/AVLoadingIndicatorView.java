/*
 * Draws three dots that pulse one after another. onDraw works out each dot's size from the system
 * uptime and then posts the next redraw 50 ms later while the view is visible. No animator or
 * phase is stored, so every instance on screen pulses in step. show and hide only change
 * visibility.
 */
package com.synevik.library.utils.views.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * The "someone is typing" indicator of the chat: three dots that grow and shrink one after the
 * other while the view is shown.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 3;
    private static final long PERIOD_MS = 900L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFA5A5B2);
    }

    public void setIndicatorColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 36 by 12 dp, which gives each dot a 12 dp cell.
        int width = resolveSize((int) (36 * density), widthMeasureSpec);
        int height = resolveSize((int) (12 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = getWidth() / (float) DOTS;
        // At 36 by 12 px, cell is 12 and maxRadius is 6.
        float maxRadius = Math.min(cell, getHeight()) / 2f;
        // phase is the position in the 900 ms cycle, from 0 up to just under 1.
        float phase = (SystemClock.uptimeMillis() % PERIOD_MS) / (float) PERIOD_MS;
        for (int i = 0; i < DOTS; i++) {
            // Each dot peaks a third of a period after the one before it.
            float t = (phase - i / (float) DOTS + 1f) % 1f;
            // sin(PI*t) runs from 0 to 1, so the radius stays between half and all of maxRadius.
            // At phase 0.5, dot 0 has t 0.5 and scale 1, while dot 1 has t of about 0.167 and
            // scale 0.75.
            float scale = 0.5f + 0.5f * (float) Math.sin(Math.PI * t);
            canvas.drawCircle(cell * i + cell / 2f, getHeight() / 2f, maxRadius * scale, paint);
        }
        // Once the view is not visible, no further redraw is posted and the loop stops.
        if (getVisibility() == VISIBLE) {
            postInvalidateDelayed(50);
        }
    }
}
