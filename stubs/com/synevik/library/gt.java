/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.synevik.library;

import java.util.List;

/** The data set of a bar chart (BarDataSet). */
public class gt extends zv<ht> implements i23 {

    public gt(List<ht> entries, String label) {
        super(entries, label);
    }
}
