/*
 * Copies the system-wide locale list into a new ArrayList on each call, keeping the list's order,
 * so each caller gets its own mutable list.
 */
package com.synevik.library;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.util.ArrayList;
import java.util.List;

/** The device's locales, in the order of the system settings. */
public final class SystemLocales {

    private SystemLocales() {
    }

    public static List<java.util.Locale> get() {
        List<java.util.Locale> locales = new ArrayList<>();
        // Resources.getSystem() gives the device's configuration, not a context's overridden one.
        Configuration config = Resources.getSystem().getConfiguration();
        LocaleList list = config.getLocales();
        for (int i = 0; i < list.size(); i++) {
            locales.add(list.get(i));
        }
        return locales;
    }
}
