package com.synevik.library;

import java.util.Locale;

/** Tells how well a supported locale matches a wanted one. */
public interface LocaleMatcher {

    int NO_MATCH = 0;
    int LANGUAGE_MATCH = 1;
    int EXACT_MATCH = 2;

    int match(Locale supported, Locale wanted);
}
