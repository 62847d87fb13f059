package com.synevik.library;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Where errors that no observer can take go (RxJava's RxJavaPlugins.onError: the error handler set
 * there, or the thread's uncaught exception handler).
 */
public final class ErrorHooks {

    private ErrorHooks() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
