/*
 * Static pass-throughs to ML Kit's CommonUtils. One reads the app's version from a context, and
 * the other turns a Locale into a language tag.
 */
package com.synevik.library;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.CommonUtils;

import java.util.Locale;

/** ML Kit common's CommonUtils under the names VisionLogger uses. */
public final class VisionUtils {
    private VisionUtils() {
    }

    public static String getAppVersion(Context context) {
        return CommonUtils.getAppVersion(context);
    }

    public static String toLanguageTag(Locale locale) {
        return CommonUtils.languageTagFromLocale(locale);
    }
}
