package com.eldevio.pos.common.helper;

import android.content.Context;

/**
 * The application context, kept from the first helper call that is given a context, for the few
 * helpers whose callers pass none (Constant.setTint).
 */
final class AppContext {

    private static Context context;

    private AppContext() {
    }

    static void remember(Context any) {
        if (context == null && any != null) {
            Context application = any.getApplicationContext();
            context = application != null ? application : any;
        }
    }

    static Context get() {
        return context;
    }
}
