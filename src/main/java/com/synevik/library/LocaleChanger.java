/*
 * Holds the app's current locale and keeps three helpers in step: LocalePersistence stores the
 * choice, LocaleResolver maps it to a supported locale, and AppLocaleUpdater applies it. Each
 * change first saves or clears the choice, then resolves it, then applies it. wrap builds contexts
 * from the stored result. Until initialize, setLocale or reset has run, currentLocale is null and
 * wrap returns the context unchanged.
 */
package com.synevik.library;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/** Chooses, keeps and applies the app's locale (used through LocaleManager). */
public class LocaleChanger {

    private final LocalePersistence persistence;
    private final LocaleResolver resolver;
    private final AppLocaleUpdater updater;
    private Locale currentLocale;

    public LocaleChanger(LocalePersistence persistence, LocaleResolver resolver, AppLocaleUpdater updater) {
        this.persistence = persistence;
        this.resolver = resolver;
        this.updater = updater;
    }

    /** Applies the saved locale, or the default one when none was saved. */
    public void initialize() {
        Locale saved = persistence.load();
        currentLocale = saved != null ? resolver.resolve(saved) : resolver.resolveDefault();
        updater.update(currentLocale);
    }

    public void setLocale(Locale locale) {
        // The locale is saved as asked for, not as resolved, so the next initialize resolves it
        // again against the supported list.
        persistence.save(locale);
        currentLocale = resolver.resolve(locale);
        updater.update(currentLocale);
    }

    public void reset() {
        persistence.clear();
        currentLocale = resolver.resolveDefault();
        updater.update(currentLocale);
    }

    public Locale getCurrentLocale() {
        return currentLocale;
    }

    /** A context whose configuration carries the current locale. */
    public Context wrap(Context context) {
        if (currentLocale == null) {
            return context;
        }
        // Works on a copy so the given context's own configuration is left unchanged.
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(currentLocale);
        return context.createConfigurationContext(config);
    }
}
