/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.synevik.library.s23;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart draws, with how their values are written. */
public abstract class ChartData<T extends s23> {

    protected final List<T> dataSets = new ArrayList<>();
    public ValueFormatter valueFormatter;
    public float valueTextSize = 10f;
    public int valueTextColor = 0xFF000000;

    protected ChartData(List<T> sets) {
        if (sets != null) {
            dataSets.addAll(sets);
        }
    }

    /** getDataSets */
    /** getDataSets, the full name of g. */
    public List<T> getDataSets() {
        return g();
    }

    public List<T> g() {
        return dataSets;
    }

    /** setDrawValues of every data set */
    public void t(boolean enabled) {
        for (T set : dataSets) {
            set.n0(enabled);
        }
    }

    /** setValueFormatter */
    public void u(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** setValueTextColor */
    public void v(int color) {
        valueTextColor = color;
    }

    /** setValueTextSize */
    public void w(float size) {
        valueTextSize = size;
    }

    /** The sum of the y values of every entry. */
    public float getYValueSum() {
        float sum = 0;
        for (T set : dataSets) {
            for (Object e : set.getEntries()) {
                sum += ((com.synevik.library.vx1) e).c();
            }
        }
        return sum;
    }
}
