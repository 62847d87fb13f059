/*
 * Looks up localized strings: plain strings, string lists and plural forms come from three maps
 * held by data. The locale comes from localeBundle.
 */
package com.synevik.library;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class LocaleStrings implements fy7 {
    public final ta5 data;
    public final h34 localeBundle;

    public LocaleStrings(ta5 data, h34 localeBundle) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(localeBundle, "localeBundle");
        this.data = data;
        this.localeBundle = localeBundle;
    }

    @Override // com.synevik.library.fy7
    public String getString(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.data.c().get(key);
    }

    @Override // com.synevik.library.fy7
    public List<String> getStringList(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.data.a().get(key);
    }

    @Override // com.synevik.library.fy7
    public String getPluralString(String key, String quantityName) {
        Map<String, String> map;
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(quantityName, "quantityName");
        Map<String, Map<String, String>> plurals = this.data.b();
        // A missing key yields null rather than an exception. For a present key, a quantityName
        // such as "one" picks that form from the inner map, or null if the map lacks it.
        if ((map = plurals.get(key)) == null) {
            return null;
        }
        return map.get(quantityName);
    }

    @Override // com.synevik.library.fy7
    public Locale getLocale() {
        return this.localeBundle.b();
    }
}
