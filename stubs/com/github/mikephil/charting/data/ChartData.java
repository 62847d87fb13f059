/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/** The data sets a chart draws, with how their values are written. */
public abstract class ChartData<T extends IDataSet> {

    protected final List<T> dataSets = new ArrayList<>();
    public ValueFormatter valueFormatter;
    public float valueTextSize = 10f;
    public int valueTextColor = 0xFF000000;

    protected ChartData(List<T> sets) {
        if (sets != null) {
            dataSets.addAll(sets);
        }
    }

    public List<T> getDataSets() {
        return dataSets;
    }

    /** Sets whether the values of every data set are drawn. */
    public void setDrawValues(boolean enabled) {
        for (T set : dataSets) {
            set.setDrawValues(enabled);
        }
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    /** The sum of the y values of every entry. */
    public float getYValueSum() {
        float sum = 0;
        for (T set : dataSets) {
            for (Entry e : set.getEntries()) {
                sum += e.getY();
            }
        }
        return sum;
    }
}
