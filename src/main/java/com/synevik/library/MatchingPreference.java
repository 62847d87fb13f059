package com.synevik.library;

/** Which locale LocaleResolver prefers when the system locale is not supported exactly. */
public enum MatchingPreference {
    PreferSupportedLocale,
    PreferSystemLocale
}
