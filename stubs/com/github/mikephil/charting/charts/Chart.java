/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** A chart view that draws its data; the kinds of chart subclass it. */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected T data;
    /**
     * The description and legend only hold their settings: onDraw never draws them, while
     * MPAndroidChart does.
     */
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected OnChartValueSelectedListener selectionListener;
    protected Highlight[] highlighted;
    /**
     * Touch and per-tap highlighting are only stored. The view handles no touches, so taps never
     * select a value or call the listener as they do in MPAndroidChart.
     */
    protected boolean touchEnabled = true;
    protected boolean highlightPerTap = true;
    protected float dragDeceleration = 0.9f;
    protected float offsetLeft;
    protected float offsetTop;
    protected float offsetRight;
    protected float offsetBottom;
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected String noDataText = "No chart data available.";

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    public void setData(T data) {
        this.data = data;
        highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        dragDeceleration = coef;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    /**
     * MPAndroidChart takes extra offsets in dp and converts them to pixels; here and in
     * setExtraOffsets the numbers are used as pixels as they stand.
     */
    public void setExtraBottomOffset(float offset) {
        offsetBottom = offset;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
    }

    /** Animates along y: the stand-in draws the end state at once. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights;
        if ((highlights == null || highlights.length == 0) && selectionListener != null) {
            selectionListener.onNothingSelected();
        }
        invalidate();
    }

    /** Whether any value is highlighted. */
    public boolean valuesToHighlight() {
        return highlighted != null && highlighted.length > 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSets().isEmpty()) {
            canvas.drawText(noDataText, getWidth() / 2f - textPaint.measureText(noDataText) / 2f,
                    getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
