package com.synevik.library;

import android.content.Context;

/** DaggerAppComponent's provision of the PreferenceStore from its PreferenceStoreProvider module. */
public final class PreferenceStoreFactory {
    private PreferenceStoreFactory() {
    }

    public static PreferenceStore providePreferenceStore(PreferenceStoreProvider module, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createPreferenceStore(context));
    }
}
