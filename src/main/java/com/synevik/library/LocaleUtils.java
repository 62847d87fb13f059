/*
 * Static locale helpers: a shared Locale constant built from empty parts, and a layout-direction
 * lookup delegated to Android's TextUtils through a nested helper class.
 */
package com.synevik.library;

import android.text.TextUtils;

import java.util.Locale;

public final class LocaleUtils {
    public static final Locale EMPTY_LOCALE = new Locale("", "");

    private LocaleUtils() {
    }

    public static int getLayoutDirection(Locale locale) {
        return LayoutDirectionHelper.getLayoutDirection(locale);
    }

    public static class LayoutDirectionHelper {
        private LayoutDirectionHelper() {
        }

        public static int getLayoutDirection(Locale locale) {
            // Returns View.LAYOUT_DIRECTION_LTR or View.LAYOUT_DIRECTION_RTL.
            return TextUtils.getLayoutDirectionFromLocale(locale);
        }
    }
}
