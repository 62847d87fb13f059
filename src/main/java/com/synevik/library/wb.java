/*
 * Static helper that returns the Koin scope of an Android component.
 */
package com.synevik.library;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

/**
 * Koin's ComponentCallbacks.getKoinScope under its obfuscated name.
 */
public final class wb {

    /**
     * Private constructor: the class holds only a static method.
     */
    private wb() {
    }

    public static Scope a(ComponentCallbacks callbacks) {
        return AndroidKoinScopeExtKt.getKoinScope(callbacks);
    }
}
