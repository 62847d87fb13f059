package com.synevik.library;

/** {@link LocaleUtil} under the name the sale and receipt repositories use. */
public class LocaleUtil2 extends LocaleUtil {

    public LocaleUtil2(PreferenceStore localizerSettings) {
        super(localizerSettings);
    }
}
