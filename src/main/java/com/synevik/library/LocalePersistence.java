/*
 * Saves, reads and removes one language tag in a private SharedPreferences file, and converts it
 * to and from a Locale.
 */
package com.synevik.library;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/** Keeps the chosen locale in the app's preferences. */
public class LocalePersistence {

    private static final String PREFS = "locale_changer";
    private static final String KEY = "locale";

    private final SharedPreferences preferences;

    public LocalePersistence(Context context) {
        preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Locale load() {
        // A missing key gives null, which LocaleChanger.initialize takes to mean no saved choice.
        String tag = preferences.getString(KEY, null);
        return tag == null ? null : Locale.forLanguageTag(tag);
    }

    public void save(Locale locale) {
        // toLanguageTag keeps the region and script, so load gets them back; apply writes
        // asynchronously.
        preferences.edit().putString(KEY, locale.toLanguageTag()).apply();
    }

    public void clear() {
        preferences.edit().remove(KEY).apply();
    }
}
