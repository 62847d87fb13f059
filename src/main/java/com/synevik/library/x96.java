package com.synevik.library;

import android.content.Context;

import java.util.List;
import java.util.Map;

/**
 * The stock, customer and ingredient lists of the report list (ReportListFragment) under the name
 * its caller uses: StockListAdapter.
 */
public class x96 extends StockListAdapter {

    public x96(String listType, List<String> keys, Context context, Map<String, Float> counts) {
        super(listType, keys, context, counts);
    }
}
