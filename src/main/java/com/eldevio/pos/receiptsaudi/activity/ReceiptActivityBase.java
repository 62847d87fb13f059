/*
 * Runs a setup call once per instance unless injected is reset: the constructor registers a
 * listener that calls q1 once a context becomes available, and q1 sets the flag before passing
 * g38.a(this), cast to ReceiptActivity, to i on the result of B().
 */
package com.eldevio.pos.receiptsaudi.activity;

import android.content.Context;

import com.synevik.library.b46;
import com.synevik.library.g38;
import com.synevik.library.jp2;
import com.synevik.library.pv;
import com.synevik.library.uy4;

public abstract class ReceiptActivityBase extends pv {
    public boolean injected = false;

    public ReceiptActivityBase() {
        registerContextListener();
    }

    // Injects the activity's dependencies only once.
    @Override
    public void q1() {
        if (!injected) {
            injected = true;
            ((b46) ((jp2) g38.a(this)).B())
                    .i((ReceiptActivity) g38.a(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new uy4() {
            @Override
            public void a(Context context) {
                q1();
            }
        });
    }
}
