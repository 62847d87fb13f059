/*
 * Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart), which is not served here:
 * a small chart that keeps its data and draws it plainly, with the members the report screens call.
 */
package com.github.mikephil.charting.components;

import com.synevik.library.uo8;

/**
 * The x axis under its full name, for the callers that name it so: only its positions, which are
 * the axis's own ({@link uo8.a}, what {@code BarChart.getXAxis().position} holds).
 */
public final class XAxis {
    private XAxis() {
    }

    /** Where the axis labels go. */
    public static final class XAxisPosition {
        public static final uo8.a TOP = uo8.a.TOP;
        public static final uo8.a BOTTOM = uo8.a.BOTTOM;
        public static final uo8.a BOTH_SIDED = uo8.a.BOTH_SIDED;
        public static final uo8.a TOP_INSIDE = uo8.a.TOP_INSIDE;
        public static final uo8.a BOTTOM_INSIDE = uo8.a.BOTTOM_INSIDE;

        private XAxisPosition() {
        }
    }
}
