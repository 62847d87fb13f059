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

    /**
     * The currency symbol of the selected business, else the saved legacy one, else the
     * country's (the keys LocalSave writes into this same file); "" when none is known.
     */
    fun getCurrencySymbol(): String {
        val businessId = preferences.getString("business_id", null) ?: ""
        return listOf(businessId + "_currency", "legacyCurrency", "_Settings_Country-currency")
            .map { preferences.getString(it, null) }
            .firstOrNull { !it.isNullOrEmpty() } ?: ""
    }

    /** The business's number format, a DecimalFormat pattern such as "##,##,##0.00" (LocalSave's "numberSystem"). */
    fun getFormat(): String {
        val format = preferences.getString("numberSystem", null)
        return if (format.isNullOrEmpty()) "#,##0.00" else format
    }
}
