/*
 * Keeps the help SDK's settings in one SharedPreferences, one key per setting, with the options
 * and each application's data stored as Gson JSON text. Every setter writes through apply, so
 * readers see the change at once while it is saved to disk in the background. Readers fall back to
 * a default when a key is missing: enabled and notifications read true, knowledge base reads
 * enabled, pre-chat reads false, and language, options and application data read null.
 */
package com.synevik.library;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.synevik.library.core.options.HCOptions;

/** The settings kept in the given ("settings") preferences; the options as JSON. */
public final class SettingsRepositoryImpl implements SettingsRepository {
    private static final String KEY_ENABLED = "enabled";
    private static final String KEY_KB_DISABLED = "kb_disabled";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_NOTIFICATIONS = "notifications_enabled";
    private static final String KEY_PRE_CHAT = "pre_chat_enabled";
    private static final String KEY_OPTIONS = "options";

    private final SharedPreferences preferences;
    private final Gson gson;

    public SettingsRepositoryImpl(SharedPreferences preferences, Gson gson) {
        // Null arguments are rejected at once with an exception that names the parameter.
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.preferences = preferences;
        this.gson = gson;
    }

    @Override
    public boolean isEnabled() {
        return preferences.getBoolean(KEY_ENABLED, true);
    }

    @Override
    public void setEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_ENABLED, enabled).apply();
    }

    @Override
    public boolean isKbEnabled() {
        // The flag is stored inverted as kb_disabled, so a missing key reads as enabled, and
        // setKbDisabled(true) makes this return false.
        return !preferences.getBoolean(KEY_KB_DISABLED, false);
    }

    @Override
    public void setKbDisabled(boolean disabled) {
        preferences.edit().putBoolean(KEY_KB_DISABLED, disabled).apply();
    }

    @Override
    public String getLanguage() {
        return preferences.getString(KEY_LANGUAGE, null);
    }

    @Override
    public void setLanguage(String language) {
        preferences.edit().putString(KEY_LANGUAGE, language).apply();
    }

    @Override
    public boolean isNotificationEnabled() {
        return preferences.getBoolean(KEY_NOTIFICATIONS, true);
    }

    @Override
    public void setNotificationEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_NOTIFICATIONS, enabled).apply();
    }

    @Override
    public boolean getPreChatEnabled() {
        return preferences.getBoolean(KEY_PRE_CHAT, false);
    }

    @Override
    public void setPreChatEnabled(boolean enabled) {
        preferences.edit().putBoolean(KEY_PRE_CHAT, enabled).apply();
    }

    @Override
    public HCOptions getOptions() {
        String json = preferences.getString(KEY_OPTIONS, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, HCOptions.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public void setOptions(HCOptions options) {
        // Removing the key makes getOptions return null afterwards.
        if (options == null) {
            preferences.edit().remove(KEY_OPTIONS).apply();
        } else {
            preferences.edit().putString(KEY_OPTIONS, gson.toJson(options)).apply();
        }
    }

    @Override
    public void clear() {
        // Clears every key in these preferences, including all saved application data and any keys
        // this class never wrote.
        preferences.edit().clear().apply();
    }

    /**
     * Each application id gets its own key; for example, id 7 is kept under application_data_7.
     */
    private static final String KEY_APPLICATION_DATA = "application_data_";

    @Override
    public ApplicationResponse getApplicationData(int applicationId) {
        String json = preferences.getString(KEY_APPLICATION_DATA + applicationId, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, ApplicationResponse.class);
        } catch (JsonParseException e) {
            return null;
        }
    }

    @Override
    public void setApplicationData(int applicationId, ApplicationResponse data) {
        // Null data is written as Gson's JSON null text, which reads back as null.
        preferences.edit().putString(KEY_APPLICATION_DATA + applicationId, gson.toJson(data)).apply();
    }
}
