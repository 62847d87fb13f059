/*
 * Creates a PreferenceStore that reads and writes the app-private SharedPreferences file named
 * "default".
 */
package com.synevik.library;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceStoreProvider {

    public final PreferenceStore createPreferenceStore(Context context) {
        // Throws at once if context is null, before any preferences call is made.
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("default", Context.MODE_PRIVATE);
        // Checks that the platform returned a non-null instance; the text only labels the
        // exception.
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere…t\", Context.MODE_PRIVATE)");
        return new PreferenceStore(sharedPreferences);
    }

}
