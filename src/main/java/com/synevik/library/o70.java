package com.synevik.library;

import android.content.Context;

import java.util.Map;

/**
 * The hardware shop's list (PrinterAdapter) under the short name its caller uses, with the members
 * it calls.
 */
public class o70 extends PrinterAdapter {

    public o70(Context context) {
        super(context);
    }

    public final void Q(Map<String, Object> item) {
        addItem(item);
    }

    public final int k() {
        return getItemCount();
    }
}
