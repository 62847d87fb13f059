package com.synevik.library;

import java.util.List;
import java.util.Locale;

/**
 * The strings of one locale, as LocaleStrings serves them: plain strings, string lists and plural
 * forms by quantity name ("one", "other", ...), each by key; null where the key is unknown.
 */
public interface fy7 {
    String getString(String key);

    List<String> getStringList(String key);

    String getPluralString(String key, String quantityName);

    Locale getLocale();
}
