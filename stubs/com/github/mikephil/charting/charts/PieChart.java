/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/** A pie chart: one slice an entry, with a hole and a centre text. */
public class PieChart extends Chart<PieData> {

    /**
     * Percent values, the transparent circle, slice text and entry label colour are only stored.
     * drawData draws no value texts, entry labels or transparent circle, all of which
     * MPAndroidChart draws.
     */
    public boolean usePercentValues;
    public boolean drawHole = true;
    public int holeColor = Color.WHITE;
    public int transparentCircleColor = Color.WHITE;
    public int transparentCircleAlpha = 100;
    public float holeRadius = 50f;
    public float transparentCircleRadius = 55f;
    public boolean drawCenterText = true;
    public CharSequence centerText = "";
    public float rotationAngle = 270f;
    /**
     * With no touch handling this pie never turns by dragging, whatever this flag says; only
     * rotationAngle sets where the first slice starts.
     */
    public boolean rotationEnabled = true;
    public boolean drawSliceText = true;
    public int entryLabelColor = Color.WHITE;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    public void setRotationEnabled(boolean enabled) {
        rotationEnabled = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        drawSliceText = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        float total = data.getYValueSum();
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth() - offsetLeft - offsetRight, getHeight() - offsetTop - offsetBottom);
        float cx = offsetLeft + (getWidth() - offsetLeft - offsetRight) / 2f;
        float cy = offsetTop + (getHeight() - offsetTop - offsetBottom) / 2f;
        RectF box = new RectF(cx - size / 2f, cy - size / 2f, cx + size / 2f, cy + size / 2f);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry entry = set.getEntries().get(i);
            float sweep = entry.getY() / total * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, slicePaint);
            angle += sweep;
        }
        if (drawHole) {
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, size / 2f * holeRadius / 100f, slicePaint);
        }
        if (drawCenterText && centerText.length() > 0) {
            String text = centerText.toString();
            canvas.drawText(text, cx - textPaint.measureText(text) / 2f, cy, textPaint);
        }
    }
}
