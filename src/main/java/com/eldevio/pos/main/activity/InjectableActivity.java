/*
 * Base activity that injects its dependencies once, after a context is available. The constructor
 * registers the listener, and q1 fetches a component through g38.a and jp2.B and passes this
 * activity to its c method.
 */
package com.eldevio.pos.main.activity;

import android.content.Context;

import com.synevik.library.g38;
import com.synevik.library.jp2;
import com.synevik.library.ju;
import com.synevik.library.ku;
import com.synevik.library.pv;
import com.synevik.library.uy4;

public abstract class InjectableActivity extends pv {

    public boolean injected = false;

    public InjectableActivity() {
        injectComponent();
    }

    @Override
    public void q1() {

        // The flag keeps a repeated callback from injecting twice.
        if (injected) {
            return;
        }
        injected = true;
        ((ku) ((jp2) g38.a(this)).B())
                .c((ju) g38.a(this));
    }

    private void injectComponent()

    {
        addOnContextAvailableListener(new uy4() {
            @Override
            public void a(Context context) {
                q1();
            }
        });
    }
}
