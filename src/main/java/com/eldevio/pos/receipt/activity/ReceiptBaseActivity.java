/*
 * Runs a single setup step per activity once it has a context: the constructor registers a
 * listener that calls q1, and q1 hands the activity to h on the c46 taken from g38.a(this).
 */
package com.eldevio.pos.receipt.activity;

import android.content.Context;

import com.synevik.library.c46;
import com.synevik.library.g38;
import com.synevik.library.jp2;
import com.synevik.library.pv;
import com.synevik.library.uy4;

public abstract class ReceiptBaseActivity extends pv {
    public boolean injected = false;

    public ReceiptBaseActivity() {
        super();
        registerContextListener();
    }

    @Override
    public void q1() {
        // The injected flag limits this to the first call of q1, from whatever caller; g38.a(this)
        // must be a ReceiptActivity or the cast throws ClassCastException.
        if (!injected) {
            injected = true;
            c46 component = (c46) ((jp2) g38.a(this)).B();
            component.h((ReceiptActivity) g38.a(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new uy4() {
            @Override
            public void a(Context context) {
                ReceiptBaseActivity.this.q1();
            }
        });
    }
}
