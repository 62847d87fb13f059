/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.data;

import com.synevik.library.et;
import com.synevik.library.i23;

import java.util.ArrayList;
import java.util.List;

/** The data of a bar chart under its full name: the short-named bar data (et) of the sets. */
public class BarData extends et {
    public BarData(List<? extends i23> dataSets) {
        super(new ArrayList<i23>(dataSets));
    }
}
