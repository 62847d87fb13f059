/*
 * Stores the domain under key domain in the given SharedPreferences. getDomain reads it back and
 * gives null when it is absent.
 */
package com.synevik.library;

import android.content.SharedPreferences;

/** The domain, kept in the given preferences. */
public final class DomainRepositoryImpl implements DomainRepository {
    private static final String KEY_DOMAIN = "domain";

    private final SharedPreferences preferences;

    public DomainRepositoryImpl(SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.preferences = preferences;
    }

    @Override
    public String getDomain() {
        return preferences.getString(KEY_DOMAIN, null);
    }

    @Override
    public void setDomain(String domain) {
        // A null domain removes the key, so getDomain returns null again. apply writes to disk
        // later, but a following read in this process already sees the change.
        if (domain == null) {
            preferences.edit().remove(KEY_DOMAIN).apply();
        } else {
            preferences.edit().putString(KEY_DOMAIN, domain).apply();
        }
    }
}
