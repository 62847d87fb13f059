package com.synevik.library;

import android.content.Context;

/**
 * DaggerAppComponent's key store (its LocalStore), which the business context, the preferences and
 * LocaleUtils2 read: the app's PreferenceStore.
 */
public final class LocalStoreFactory {
    private LocalStoreFactory() {
    }

    public static PreferenceStore provideLocalStore(Context context) {
        return new PreferenceStoreProvider().createPreferenceStore(context);
    }
}
