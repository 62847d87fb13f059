/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.synevik.library;

import java.util.List;

/** A data set of a chart (IDataSet): n0 sets whether its values are drawn, h0 tells. */
public interface s23 {

    void n0(boolean enabled);

    boolean h0();

    List<? extends vx1> getEntries();

    String getLabel();

    /** The colour of the value at the given index. */
    int getColor(int index);
}
