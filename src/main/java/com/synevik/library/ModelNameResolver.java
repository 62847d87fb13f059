package com.synevik.library;

import com.google.android.gms.common.internal.LibraryVersion;

/** play-services LibraryVersion under the names VisionLogger uses: resolve is getVersion. */
public final class ModelNameResolver {
    private static final ModelNameResolver INSTANCE = new ModelNameResolver();

    private ModelNameResolver() {
    }

    public static ModelNameResolver getInstance() {
        return INSTANCE;
    }

    public String resolve(String name) {
        return LibraryVersion.getInstance().getVersion(name);
    }
}
