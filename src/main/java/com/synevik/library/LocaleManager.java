/*
 * Static entry point that holds one process-wide LocaleChanger. initialize builds it from
 * persistence, a resolver over the supported and system locales, and an app updater, and then
 * calls its initialize. setLocale, reset and wrapContext all delegate to it, so initialize must
 * run first.
 */
package com.synevik.library;

import android.content.Context;

import java.util.List;
import java.util.Locale;

public class LocaleManager {

	public static LocaleChanger localeChanger;

	private LocaleManager() {

	}

	public static void initialize(Context context, List<Locale> list, LocaleMatcher observable, MatchingPreference localeMode) {
		// A second call is rejected, so the changer is built once; nothing in this class clears
		// it.
		if (localeChanger != null) {
			throw new IllegalStateException("LocaleChanger is already initialized");
		} else {
			(localeChanger = new LocaleChanger(
					new LocalePersistence(context),
					new LocaleResolver(list, SystemLocales.get(), observable, localeMode),
					new AppLocaleUpdater(context)	)
			).initialize();
		}
	}

	public static void initializeWithDefaults(Context context, List<Locale> list) {
		initialize(context, list, new DefaultLocaleMatcher(), MatchingPreference.PreferSupportedLocale);
	}

	public static void setLocale(Locale l) {
		localeChanger.setLocale(l);
	}

	public static void reset() {
		localeChanger.reset();
	}

	public static Context wrapContext(Context ctx) {
		return localeChanger.wrap(ctx);
	}
}
