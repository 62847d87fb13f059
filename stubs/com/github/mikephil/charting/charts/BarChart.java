/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.synevik.library.et;
import com.synevik.library.i23;
import com.synevik.library.uo8;
import com.synevik.library.vx1;

/** A bar chart: one bar an entry, labelled along the x axis. */
public class BarChart extends Chart<et> {

    private final uo8 xAxis = new uo8();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    public boolean drawBarShadow;
    public boolean drawGridBackground;
    public boolean doubleTapToZoom = true;
    public boolean highlightFullBar;
    public boolean fitBars;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Whether a double tap zooms (set by setDoubleTapToZoomEnabled). */
    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public uo8 getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float max = 0;
        int count = 0;
        for (i23 set : data.g()) {
            for (vx1 e : set.getEntries()) {
                max = Math.max(max, e.c());
                count = Math.max(count, (int) e.f() + 1);
            }
        }
        if (max <= 0 || count == 0) {
            return;
        }
        float left = offsetLeft;
        float bottom = getHeight() - offsetBottom - textPaint.getTextSize();
        float slot = (getWidth() - offsetLeft - offsetRight) / count;
        for (i23 set : data.g()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                vx1 e = set.getEntries().get(i);
                float x = left + e.f() * slot;
                float top = bottom - (bottom - offsetTop) * e.c() / max;
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(x + slot * 0.1f, top, x + slot * 0.9f, bottom, barPaint);
                if (xAxis.drawLabels) {
                    canvas.drawText(xAxis.labelAt(e.f()), x, bottom + textPaint.getTextSize(), textPaint);
                }
            }
        }
    }
}
