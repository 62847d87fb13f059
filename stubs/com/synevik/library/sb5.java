/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.synevik.library;

import com.github.mikephil.charting.data.ChartData;

import java.util.Collections;

/** The data of a pie chart (PieData): one data set. */
public class sb5 extends ChartData<tb5> {

    public sb5(tb5 dataSet) {
        super(Collections.singletonList(dataSet));
    }

    public tb5 getDataSet() {
        return dataSets.get(0);
    }
}
