/*
 * Runs a one-time injection for the activity as soon as it has a context. The constructor
 * registers a context-available listener that calls q1, and q1 uses the injected flag so the
 * component's f method gets the activity only on the first call.
 */
package com.eldevio.pos.business.activity;

import android.content.Context;

import com.synevik.library.g38;
import com.synevik.library.jp2;
import com.synevik.library.k61;
import com.synevik.library.pv;
import com.synevik.library.uy4;

public abstract class BaseInjectedActivity extends pv {

    public boolean injected = false;

    public BaseInjectedActivity() {
        registerContextListener();
    }

    // Injects dependencies once, the first time a context becomes available.
    @Override
    public void q1() {
        if (!injected) {
            // The flag is set before injecting, so any later callback or direct call to q1 returns
            // at once.
            injected = true;
            k61 appComponent = (k61) ((jp2) g38.a(this)).B();
            appComponent.f((CreateBusinessActivity)g38.a(this));
        }
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new uy4() {
            @Override
            public void a(Context context) {
                q1();
            }
        });
    }

}
