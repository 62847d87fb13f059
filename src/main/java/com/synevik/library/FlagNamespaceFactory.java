package com.synevik.library;

import android.net.Uri;

/**
 * The flag namespace of a package, under the name some measurement flags use; see
 * {@link FlagUris}.
 */
public final class FlagNamespaceFactory {
    private FlagNamespaceFactory() {
    }

    public static Uri forPackage(String packageName) {
        return FlagUris.forPackage(packageName);
    }
}
