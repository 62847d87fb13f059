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
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** A bar chart: one bar an entry, labelled along the x axis. */
public class BarChart extends Chart<BarData> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The bar shadow, grid background, full-bar highlight, fit-bars and double-tap flags are only
     * stored here. drawData never reads them, whereas in MPAndroidChart they change how bars are
     * drawn or how the chart reacts to touch.
     */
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

    public XAxis getXAxis() {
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
        for (IBarDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                max = Math.max(max, e.getY());
                count = Math.max(count, (int) e.getX() + 1);
            }
        }
        // MPAndroidChart draws negative bars below a zero line. This stub scales every bar from
        // zero up to the largest y, draws nothing when no y is above zero, and never draws the y
        // axes.
        if (max <= 0 || count == 0) {
            return;
        }
        float left = offsetLeft;
        float bottom = getHeight() - offsetBottom - textPaint.getTextSize();
        float slot = (getWidth() - offsetLeft - offsetRight) / count;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                Entry e = set.getEntries().get(i);
                float x = left + e.getX() * slot;
                float top = bottom - (bottom - offsetTop) * e.getY() / max;
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(x + slot * 0.1f, top, x + slot * 0.9f, bottom, barPaint);
                if (xAxis.drawLabels) {
                    canvas.drawText(xAxis.labelAt(e.getX()), x, bottom + textPaint.getTextSize(), textPaint);
                }
            }
        }
    }
}
