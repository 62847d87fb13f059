/*
 * Keeps each setting as a JSON string under its name in the given SharedPreferences, written by
 * Gson in put and read back by Gson into the requested type in get.
 */
package com.synevik.library;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/** The advanced settings kept in the given ("advanced") preferences, each value as JSON. */
public final class AdvancedSettingsRepositoryImpl implements AdvancedSettingsRepository {
    private final SharedPreferences preferences;
    private final Gson gson;

    public AdvancedSettingsRepositoryImpl(SharedPreferences preferences, Gson gson) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.preferences = preferences;
        this.gson = gson;
    }

    @Override
    public <T> T get(String name, Class<T> type) {
        String json = preferences.getString(name, null);
        if (json == null) {
            return null;
        }
        try {
            // A stored string that Gson cannot parse as type yields null, the same as a missing
            // name, so callers cannot tell the two apart.
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public void put(String name, Object value) {
        // Putting null removes the name rather than storing the JSON text for null.
        if (value == null) {
            preferences.edit().remove(name).apply();
        } else {
            preferences.edit().putString(name, gson.toJson(value)).apply();
        }
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }
}
