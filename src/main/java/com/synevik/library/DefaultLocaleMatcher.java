package com.synevik.library;

import java.util.Locale;

/** Exact match on language and country, else a match on the language alone. */
public class DefaultLocaleMatcher implements LocaleMatcher {

    @Override
    public int match(Locale supported, Locale wanted) {
        if (supported == null || wanted == null) {
            return NO_MATCH;
        }
        if (!supported.getLanguage().equals(wanted.getLanguage())) {
            return NO_MATCH;
        }
        if (supported.getCountry().equals(wanted.getCountry())) {
            return EXACT_MATCH;
        }
        return LANGUAGE_MATCH;
    }
}
