package com.synevik.library;

/**
 * Last stop of errors that can't be delivered to a subscriber: hands them to the thread's uncaught-exception handler.
 */
public final class ErrorHandler {

    private ErrorHandler() {
    }

    public static void onError(Throwable error) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        } else {
            error.printStackTrace();
        }
    }
}
