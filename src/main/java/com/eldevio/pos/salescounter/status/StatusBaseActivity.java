/*
 * Activity base that injects itself once, as soon as a context becomes available. The constructor
 * registers a uy4 listener whose callback runs q1. q1 uses the injected flag to pass the
 * StatusActivity instance to d on the m97 obtained from B().
 */
package com.eldevio.pos.salescounter.status;

import android.content.Context;

import com.synevik.library.g38;
import com.synevik.library.jp2;
import com.synevik.library.m97;
import com.synevik.library.pv;
import com.synevik.library.uy4;

public abstract class StatusBaseActivity extends pv {
    public boolean injected = false;

    public StatusBaseActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new uy4() {
            @Override
            public void a(Context context) {
                q1();
            }
        });
    }

    @Override
    public void q1() {
        if (!injected) {
            injected = true;
            ((m97) ((jp2) g38.a(this)).B())
                    .d((StatusActivity) g38.a(this));
        }
    }
}
