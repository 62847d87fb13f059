/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.synevik.library;

import java.util.List;

/** The data set of a pie chart (PieDataSet), with how its slices and value lines look. */
public class tb5 extends zv<ub5> {

    /** ValuePosition */
    public enum a {
        INSIDE_SLICE, OUTSIDE_SLICE
    }

    public float sliceSpace;
    public float selectionShift;
    public int valueLineColor;
    public float valueLinePart1Offset;
    public float valueLinePart1Length;
    public float valueLinePart2Length;
    public a yValuePosition = a.INSIDE_SLICE;

    public tb5(List<ub5> entries, String label) {
        super(entries, label);
    }

    /** setSliceSpace */
    public void G0(float space) {
        sliceSpace = space;
    }

    /** setSelectionShift */
    public void F0(float shift) {
        selectionShift = shift;
    }

    /** setValueLineColor */
    public void H0(int color) {
        valueLineColor = color;
    }

    /** setValueLinePart1Length */
    public void I0(float length) {
        valueLinePart1Length = length;
    }

    /** setValueLinePart1OffsetPercentage */
    public void J0(float percent) {
        valueLinePart1Offset = percent;
    }

    /** setValueLinePart2Length */
    public void K0(float length) {
        valueLinePart2Length = length;
    }

    /** setYValuePosition */
    public void L0(a position) {
        yValuePosition = position;
    }
}
