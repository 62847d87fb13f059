/*
 * Sets a locale as the JVM default and writes it into the resources configuration of the held
 * context, so later resource lookups through that context use it.
 */
package com.synevik.library;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/** Puts a locale into the default locale and the resources of a context. */
public class AppLocaleUpdater {

    private final Context context;

    public AppLocaleUpdater(Context context) {
        this.context = context;
    }

    @SuppressWarnings("deprecation")
    public void update(Locale locale) {
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // Copies the current configuration so that only the locale changes.
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
