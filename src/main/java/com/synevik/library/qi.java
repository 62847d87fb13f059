package com.synevik.library;

import android.app.Application;

/**
 * The application binding of the component, from its module.
 */
public final class qi {
    private qi() {
    }

    public static Application a(pi module) {
        return vd5.b(module.provideApplication());
    }
}
