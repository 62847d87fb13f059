package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.model.Bill;
import com.github.mikephil.charting.charts.BarChart;

/**
 * The revenue page's list and bar chart under the name its caller uses (SalesChartAdapter): U adds
 * a bill, V empties it, f0 sorts and redraws.
 */
public class pu6 extends SalesChartAdapter {

    public pu6(Context context, BarChart chart, boolean showSalesCount) {
        super(context, chart, showSalesCount);
    }

    /** addSale */
    public void U(String saleType, String groupType, Bill sale) {
        addSale(saleType, groupType, sale);
    }

    /** reset */
    public void V() {
        reset();
    }

    /** setSortOptions */
    public void f0(boolean sortReversed, String sortMode) {
        setSortOptions(sortReversed, sortMode);
    }
}
