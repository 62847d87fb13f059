package com.synevik.library;

import android.content.Context;

/**
 * The application context binding of the component, from its module.
 */
public final class ri {
    private ri() {
    }

    public static Context a(pi module) {
        return vd5.b(module.provideContext());
    }
}
