package com.synevik.library;

import java.util.Locale;

/**
 * The locale a set of strings is served for: b = its Locale.
 */
public final class h34 {
    private final Locale locale;

    public h34(Locale locale) {
        this.locale = locale;
    }

    public Locale b() {
        return this.locale;
    }
}
