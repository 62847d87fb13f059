package com.synevik.library;

import android.net.Uri;

/**
 * Where the measurement flags of a package are configured: the phenotype content URI of that
 * package ({@link FlagFactory}).
 */
public final class FlagUris {
    private FlagUris() {
    }

    public static Uri forPackage(String packageName) {
        return Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode(packageName));
    }
}
