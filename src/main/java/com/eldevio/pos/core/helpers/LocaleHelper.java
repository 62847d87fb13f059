/*
 * Chooses the locale used for number formatting from the device's default language and builds
 * decimal symbols for it. A fixed table maps each listed language either to itself or to English.
 * Unlisted languages and a null default fall back to US. The static methods on the outer class
 * only forward to Companion.
 */
package com.eldevio.pos.core.helpers;

import com.synevik.library.DefaultArgsMarker;
import com.synevik.library.Intrinsics;

import java.text.DecimalFormatSymbols;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class LocaleHelper {
    public static final Companion Companion = new Companion(null);
    /**
     * Keys are language-only locales, matching the key built in getNumericLocale, since Locale
     * equality also compares country and variant.
     */
    private static final Map<Locale, Locale> numericLocaleDefaultsMap;

    public static final DecimalFormatSymbols getDecimalFormatSymbols() {
        return Companion.getDecimalFormatSymbols();
    }

    public static final Locale getNumericLocale() {
        return Companion.getNumericLocale();
    }

    static {
        Map<Locale, Locale> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(new Locale("en"), new Locale("en"));
        // Languages mapped to English here, such as ar, ja and zh, format numbers with English
        // symbols rather than their own.
        linkedHashMap.put(new Locale("ar"), new Locale("en"));
        linkedHashMap.put(new Locale("fr"), new Locale("fr"));
        linkedHashMap.put(new Locale("es"), new Locale("es"));
        linkedHashMap.put(new Locale("hi"), new Locale("en"));
        linkedHashMap.put(new Locale("hn"), new Locale("en"));
        linkedHashMap.put(new Locale("bn"), new Locale("en"));
        linkedHashMap.put(new Locale("fil"), new Locale("fil"));
        linkedHashMap.put(new Locale("ms"), new Locale("ms"));
        linkedHashMap.put(new Locale("pt"), new Locale("pt"));
        linkedHashMap.put(new Locale("ru"), new Locale("ru"));
        linkedHashMap.put(new Locale("kn"), new Locale("en"));
        linkedHashMap.put(new Locale("te"), new Locale("en"));
        linkedHashMap.put(new Locale("ta"), new Locale("en"));
        linkedHashMap.put(new Locale("mr"), new Locale("en"));
        linkedHashMap.put(new Locale("ja"), new Locale("en"));
        linkedHashMap.put(new Locale("zh"), new Locale("en"));
        linkedHashMap.put(new Locale("de"), new Locale("de"));
        linkedHashMap.put(new Locale("in"), new Locale("in"));
        numericLocaleDefaultsMap = linkedHashMap;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }

        public final DecimalFormatSymbols getDecimalFormatSymbols() {
            Locale numericLocale = getNumericLocale();
            // A new symbols object is built on each call, so a later change of the default locale
            // shows up on the next call.
            return new DecimalFormatSymbols(numericLocale);
        }

        public final Locale getNumericLocale() {
            Locale deflocale = Locale.getDefault();
            if (deflocale == null) {
                Locale locale = Locale.US;
                Intrinsics.g(locale, "US");
                return locale;
            }
            // The lookup uses only the language, so a default that carries a country, such as
            // fr_FR, formats as French.
            Locale orDefault = LocaleHelper.numericLocaleDefaultsMap.get(new Locale(deflocale.getLanguage()));
            // For example, a default of ko_KR is not in the table and yields Locale.US.
            if (orDefault == null) {
                orDefault = Locale.US;
                Intrinsics.g(orDefault, "US");
            }
            return orDefault;
        }
    }
}
