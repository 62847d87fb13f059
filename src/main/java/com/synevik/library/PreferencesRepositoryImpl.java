/*
 * Stores a session token in the given SharedPreferences under a key scoped by the saved "domain"
 * value, and the current AppInfo as Gson JSON. Every session read, write and clear computes that
 * key afresh, so changing the saved domain switches which token is seen.
 */
package com.synevik.library;

import android.content.SharedPreferences;

import com.google.gson.Gson;

/** The session kept in the given ("secure") preferences, under the key of the application's domain. */
public final class PreferencesRepositoryImpl implements PreferencesRepository {
    private static final String KEY_SESSION = "session";
    private static final String KEY_DOMAIN = "domain";

    private final SharedPreferences preferences;
    private final Gson gson;

    public PreferencesRepositoryImpl(SharedPreferences preferences, Gson gson) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.preferences = preferences;
        this.gson = gson;
    }

    /**
     * With domain "shop" the key is "session_shop"; with no domain saved it is plain "session".
     */
    private String sessionKey() {
        String domain = preferences.getString(KEY_DOMAIN, null);
        return domain == null ? KEY_SESSION : KEY_SESSION + "_" + domain;
    }

    @Override
    public String getSession() {
        return preferences.getString(sessionKey(), null);
    }

    @Override
    public void setSession(String token) {
        // A null token removes the key instead of storing null.
        if (token == null) {
            clearToken();
        } else {
            // apply writes to disk in the background, but the in-memory preferences change at
            // once, so a following getSession already sees the token.
            preferences.edit().putString(sessionKey(), token).apply();
        }
    }

    @Override
    public void clearToken() {
        preferences.edit().remove(sessionKey()).apply();
    }

    @Override
    public void clearApplicationData(String domain) {
        // A null domain wipes the whole file, including the domain and the current application;
        // otherwise only that domain's session key is removed, even when it is not the current
        // domain.
        if (domain == null) {
            preferences.edit().clear().apply();
        } else {
            preferences.edit().remove(KEY_SESSION + "_" + domain).apply();
        }
    }

    private static final String KEY_APPLICATION = "current_application";

    @Override
    public AppInfo getCurrentApplication() {
        String json = preferences.getString(KEY_APPLICATION, null);
        // Returns null when nothing was saved; otherwise Gson rebuilds the AppInfo from the JSON
        // that setCurrentApplication wrote.
        return json == null ? null : gson.fromJson(json, AppInfo.class);
    }

    @Override
    public void setCurrentApplication(AppInfo application) {
        if (application == null) {
            preferences.edit().remove(KEY_APPLICATION).apply();
        } else {
            preferences.edit().putString(KEY_APPLICATION, gson.toJson(application)).apply();
        }
    }
}
