/*
 * Injects a LandingBaseV2Activity once a context is available. The constructor registers a
 * listener whose callback runs q1. q1 obtains the component through g38.a and jp2.B and passes the
 * activity to injectLandingBaseV2Activity.
 */
package com.eldevio.pos.main.activity;

import android.content.Context;

import com.synevik.library.LandingBaseV2Activity_GeneratedInjector;
import com.synevik.library.g38;
import com.synevik.library.jp2;
import com.synevik.library.pv;
import com.synevik.library.uy4;

public abstract class InjectableLandingBaseV2Activity extends pv {

    public boolean injected = false;

    public InjectableLandingBaseV2Activity() {
        injectComponent();
    }

    @Override
    public void q1() {

        if (injected) {
            return;
        }
        injected = true;
        ((LandingBaseV2Activity_GeneratedInjector) ((jp2) g38.a(this)).B())
                .injectLandingBaseV2Activity((LandingBaseV2Activity) g38.a(this));
    }

    /**
     * Public, so it can be called again; each call adds another listener, but the injected flag
     * still limits injection to one run.
     */
    public final void injectComponent()

    {
        addOnContextAvailableListener(new uy4() {
            @Override
            public void a(Context context) {
                q1();
            }
        });
    }
}
