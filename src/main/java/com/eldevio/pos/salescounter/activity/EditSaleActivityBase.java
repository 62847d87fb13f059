/*
 * Runs q1 once the activity's context becomes available, through a listener added in the
 * constructor. q1 passes the activity, cast to EditSaleActivity, to b on the gt1 object that B()
 * returns, and the injected flag limits this to the first call.
 */
package com.eldevio.pos.salescounter.activity;

import android.content.Context;

import com.synevik.library.g38;
import com.synevik.library.gt1;
import com.synevik.library.jp2;
import com.synevik.library.pv;
import com.synevik.library.uy4;

public abstract class EditSaleActivityBase extends pv {

    // Whether or not the Activity has been injected.
    public boolean injected = false;

    public EditSaleActivityBase() {
        registerContextListener();
    }

    @Override
    public void q1() {
        // The flag is set before the hand-off, so any later callback skips it.
        if (!injected) {
            injected = true;
            ((gt1)
                    (((jp2) g38
                            .a(this))
                            .B()))
                    .b((EditSaleActivity) g38.a(this));
        }
    }

    private void registerContextListener() {
        addOnContextAvailableListener(
                new uy4() {
                    @Override
                    public void a(Context context) {
                        q1();
                    }
                });
    }
}
