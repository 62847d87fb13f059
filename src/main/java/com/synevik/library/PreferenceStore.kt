package com.synevik.library

import android.content.SharedPreferences

/** A [KeyStore] kept in SharedPreferences (PreferenceStoreProvider opens the file "default"). */
class PreferenceStore(private val preferences: SharedPreferences) : KeyStore {

    override fun getString(key: String, defaultValue: String?): String? =
        preferences.getString(key, defaultValue)

    override fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value).apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        preferences.getBoolean(key, defaultValue)

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }
}
