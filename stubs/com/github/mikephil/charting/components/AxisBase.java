/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis: whether its grid lines and labels are drawn, and how its labels are written. */
public abstract class AxisBase extends ComponentBase {

    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label drawn at the given position. */
    public String labelAt(float value) {
        return valueFormatter != null ? valueFormatter.getAxisLabel(value) : String.valueOf((int) value);
    }
}
