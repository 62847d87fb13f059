/*
 * Once a context is available, runs q1 a single time. The constructor registers a uy4 listener
 * that calls q1, and the injected flag makes the g38 lookup and the o call with this activity
 * happen only on the first call.
 */
package com.eldevio.resto.tm.activity;

import android.content.Context;

import com.synevik.library.am7;
import com.synevik.library.g38;
import com.synevik.library.jp2;
import com.synevik.library.pv;
import com.synevik.library.uy4;

public abstract class TableCounterBaseActivity extends pv {

    public boolean injected = false;

   public TableCounterBaseActivity() {
       registerContextListener();
    }

    @Override
    public void q1() {
       if (!injected) {
           // The flag is set before the call, so a second context callback returns without
           // repeating it.
           injected = true;
            ((am7) ((jp2) g38.a(this))
                    .B()).o((TableCounterActivity)g38.a(this));
       }
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new uy4() {
            @Override
            public void a(Context context) {
                TableCounterBaseActivity.this.q1();
            }
        });
    }
}
