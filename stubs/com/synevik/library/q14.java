package com.synevik.library;

import java.util.concurrent.Executor;

/**
 * Stands in for the obfuscated name of Guava's ListenableFuture as CameraX hands out the camera
 * provider (camera-lifecycle is not served): the stand-in's future is done at once; b(listener,
 * executor) is addListener, get() its value.
 */
public class q14 {
    private final Object value;

    public q14(Object value) {
        this.value = value;
    }

    /** addListener */
    public void b(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    public Object get() {
        return value;
    }
}
