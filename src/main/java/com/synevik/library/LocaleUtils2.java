package com.synevik.library;

/** {@link LocaleUtil} under the name the sale store and its factory use. */
public class LocaleUtils2 extends LocaleUtil {

    public LocaleUtils2(PreferenceStore localizerSettings) {
        super(localizerSettings);
    }
}
