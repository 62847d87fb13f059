/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.synevik.library;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** An axis (AxisBase): C grid lines, D labels, G label formatter. */
public abstract class or extends ComponentBase {

    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public ValueFormatter valueFormatter;

    /** setDrawGridLines */
    public void C(boolean enabled) {
        drawGridLines = enabled;
    }

    /** setDrawLabels */
    public void D(boolean enabled) {
        drawLabels = enabled;
    }

    /** setValueFormatter */
    public void G(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label drawn at the given position. */
    public String labelAt(float value) {
        return valueFormatter != null ? valueFormatter.getAxisLabel(value) : String.valueOf((int) value);
    }
}
