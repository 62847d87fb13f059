/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.synevik.library.dx2;
import com.synevik.library.py4;
import com.synevik.library.vx1;

/**
 * The value-picked listener under its full names: the chart calls the short ones (py4), which
 * hand on to these.
 */
public interface OnChartValueSelectedListener extends py4 {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();

    @Override
    default void b(vx1 e, dx2 h) {
        onValueSelected(e instanceof Entry ? (Entry) e : e::c, new Highlight() {
            @Override
            public String toString() {
                return String.valueOf(h);
            }
        });
    }

    @Override
    default void a() {
        onNothingSelected();
    }
}
