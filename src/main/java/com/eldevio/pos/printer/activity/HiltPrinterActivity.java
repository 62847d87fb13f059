/*
 * Calls hg5.m on this activity at most once. The constructor registers a context-available
 * listener that invokes q1, and q1 sets injected before fetching the component through g38.a and
 * B. The instance must be a PrinterHomeActivity, or the cast fails.
 */
package com.eldevio.pos.printer.activity;

import android.content.Context;

import com.synevik.library.g38;
import com.synevik.library.hg5;
import com.synevik.library.jp2;
import com.synevik.library.pv;
import com.synevik.library.uy4;

public abstract class HiltPrinterActivity extends pv {
    public boolean injected = false;

    public HiltPrinterActivity() {
        registerComponentListener();
    }

    @Override
    public void q1() {
        if (injected) {
            return;
        }
        injected = true;
        ((hg5) ((jp2) g38.a(this)).B())
                .m((PrinterHomeActivity) g38.a(this));
    }

    public final void registerComponentListener() {
        addOnContextAvailableListener(new uy4() {
            @Override
            public void a(Context context) {
                HiltPrinterActivity.this.q1();
            }
        });
    }
}
