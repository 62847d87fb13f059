package com.synevik.library;

import android.content.Context;

/**
 * The application's context as a module of the component (the role of Hilt's
 * ApplicationContextModule).
 */
public final class pi {
    private final Context applicationContext;

    public pi(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public Context provideContext() {
        return applicationContext;
    }

    public android.app.Application provideApplication() {
        return (android.app.Application) applicationContext.getApplicationContext();
    }
}
