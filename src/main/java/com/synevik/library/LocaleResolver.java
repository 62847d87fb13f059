package com.synevik.library;

import java.util.List;
import java.util.Locale;

/** Picks the locale to use from the supported ones, the system ones and a wanted one. */
public class LocaleResolver {

    private final List<Locale> supportedLocales;
    private final List<Locale> systemLocales;
    private final LocaleMatcher matcher;
    private final MatchingPreference preference;

    public LocaleResolver(List<Locale> supportedLocales, List<Locale> systemLocales,
                          LocaleMatcher matcher, MatchingPreference preference) {
        this.supportedLocales = supportedLocales;
        this.systemLocales = systemLocales;
        this.matcher = matcher;
        this.preference = preference;
    }

    /** The locale for a wanted one: the best supported match, else the default. */
    public Locale resolve(Locale wanted) {
        Locale best = bestSupported(wanted);
        return best != null ? best : resolveDefault();
    }

    /** The locale to use when none was chosen, from the system locales. */
    public Locale resolveDefault() {
        for (Locale system : systemLocales) {
            Locale best = bestSupported(system);
            if (best == null) {
                continue;
            }
            if (preference == MatchingPreference.PreferSystemLocale
                    || matcher.match(best, system) == LocaleMatcher.EXACT_MATCH) {
                return preference == MatchingPreference.PreferSystemLocale ? system : best;
            }
            return best;
        }
        return supportedLocales.isEmpty() ? Locale.getDefault() : supportedLocales.get(0);
    }

    private Locale bestSupported(Locale wanted) {
        Locale language = null;
        for (Locale supported : supportedLocales) {
            int level = matcher.match(supported, wanted);
            if (level == LocaleMatcher.EXACT_MATCH) {
                return supported;
            }
            if (level == LocaleMatcher.LANGUAGE_MATCH && language == null) {
                language = supported;
            }
        }
        return language;
    }
}
