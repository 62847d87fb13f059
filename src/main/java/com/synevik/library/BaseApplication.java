package com.synevik.library;

import android.app.Application;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Locale;

/**
 * Base application of the library: holds a reference to the application context and sets up
 * LocaleManager, which StockSyncActivity uses to wrap its base context.
 */
public class BaseApplication extends Application {

    public static WeakReference<Context> contextReference = new WeakReference<>(null);

    @Override
    public void onCreate() {
        super.onCreate();
        remember(this);
    }

    /** Keeps the application context of the given context; sets up LocaleManager once. */
    public static void remember(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (contextReference.get() == null) {
            contextReference = new WeakReference<>(app);
        }
        if (LocaleManager.localeChanger == null) {
            LocaleManager.initializeWithDefaults(app, Arrays.asList(Locale.ENGLISH, Locale.getDefault()));
        }
    }
}
