package com.synevik.library;

import com.google.android.gms.common.internal.LibraryVersion;

import java.util.concurrent.Callable;

/** Looks up the library version of an ML Kit model (vision-common's zzmg does the same for its logger). */
public final class ModelNameLoader implements Callable<String> {
    private final String modelName;

    public ModelNameLoader(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public String call() {
        return LibraryVersion.getInstance().getVersion(modelName);
    }
}
