package com.synevik.library;

import android.content.Context;

/** Koin's androidContext() for a definition's scope, under the name the help SDK's definitions use; hands on to Module. */
public final class ContextHelper {
    private ContextHelper() {
    }

    public static Context androidContext(Scope scope) {
        return Module.androidContext(scope);
    }
}
