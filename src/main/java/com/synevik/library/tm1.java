package com.synevik.library;

import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * RxJava 2's DisposableHelper under its obfuscated name: DISPOSED marks a disposed upstream; v =
 * validate, true only when no upstream was set before and the new one is not null.
 */
public enum tm1 implements pm1 {
    DISPOSED;

    public static boolean v(pm1 current, pm1 next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.f();
            RxJavaPlugins.onError(new ProtocolViolationException("Disposable already set!"));
            return false;
        }
        return true;
    }

    @Override
    public void f() {
        // Already disposed.
    }

    @Override
    public boolean j() {
        return true;
    }
}
