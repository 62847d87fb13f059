/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.data;

import com.synevik.library.gt;
import com.synevik.library.ht;

import java.util.ArrayList;
import java.util.List;

/** A set of bars under its full name: the short-named bar data set (gt) of the entries. */
public class BarDataSet extends gt {
    public BarDataSet(List<? extends ht> entries, String label) {
        super(new ArrayList<ht>(entries), label);
    }
}
