/*
 * Runs a one-time setup step for editor activities. The constructor registers a listener that
 * calls q1 once a context is available. The injected flag makes q1's body run at most once per
 * instance.
 */
package com.eldevio.com.inventory.activity;

import android.content.Context;

import com.synevik.library.g38;
import com.synevik.library.jp2;
import com.synevik.library.pl3;
import com.synevik.library.pv;
import com.synevik.library.uy4;

public abstract class BaseItemEditorActivity extends pv {
    public boolean injected = false;

    public BaseItemEditorActivity() {
        registerContextListener();
    }

    // Injects dependencies into the editor only once
    @Override
    public void q1() {
        if (!injected) {
            // The flag is set before the call, so a second context callback or a nested call to q1
            // skips the block.
            injected = true;
            ((pl3) ((jp2) g38.a(this)).B()).p((ItemEditorActivity) g38.a(this));
        }
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new uy4() {
            @Override
            public void a(Context context) {
                BaseItemEditorActivity.this.q1();
            }
        });
    }
}
