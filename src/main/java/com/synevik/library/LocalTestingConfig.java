/*
 * Reads the optional local_testing_dir entry from this app's manifest meta-data; the static reader
 * works from any Context, while instances only keep a Context.
 */
package com.synevik.library;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public final class LocalTestingConfig {

    private static final String LOCAL_TESTING_DIR_MANIFEST_META_DATA_KEY = "local_testing_dir";

    public static String readLocalTestingDir(Context context) {
        try {
            // GET_META_DATA is required, otherwise ApplicationInfo.metaData is left null.
            ApplicationInfo ai = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;

            String result;
            // An app with no meta-data entries yields a null bundle.
            if (bundle == null) result = null;
            else {
                // Bundle.getString gives null when the key is absent or not a string.
                result = bundle.getString(LOCAL_TESTING_DIR_MANIFEST_META_DATA_KEY);
            }

            return result;
        } catch (PackageManager.NameNotFoundException e) {
            // Lookup failure maps to the same null as a missing key.
            return null;
        }
    }

    public final Context context;

    public LocalTestingConfig(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }
}
