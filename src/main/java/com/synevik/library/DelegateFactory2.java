package com.synevik.library;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Hands out an activity's AppCompatDelegate after bringing the activity's resources to the
 * locale chosen through LocaleManager (when LocaleManager is set up).
 */
public final class DelegateFactory2 {

    private DelegateFactory2() {
    }

    public static AppCompatDelegate wrapDelegate(Activity activity, AppCompatDelegate delegate) {
        LocaleChanger changer = LocaleManager.localeChanger;
        if (changer != null && changer.getCurrentLocale() != null) {
            new AppLocaleUpdater(activity).update(changer.getCurrentLocale());
        }
        return delegate;
    }
}
