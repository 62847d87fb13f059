package com.synevik.library;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;

import java.util.Map;

/**
 * The app's localizer: texts that can change without an app update. They come from the
 * config/localizer/string.xml collection, one document per language code whose fields are text
 * names and texts, and are kept in the SharedPreferences file {@value #FILE} (which ZTextView
 * also reads).
 */
public final class ya2 {

    public static final String FILE = "localization_strings_file";
    private static final String TAG = "Localizer";

    private ya2() {
    }

    /** The text of this name in the user's language, else the given default. */
    public static String a(String name, String defaultValue, Context context) {
        SharedPreferences prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String value = prefs.getString(name, null);
        return value != null ? value : defaultValue;
    }

    /** Loads the texts of the user's language (English before one is chosen) and keeps them. */
    public static void b(Application application) {
        String lang = LocalSave.getLangCode(application);
        if (lang == null) {
            lang = "en";
        }
        String language = lang;
        Reff.config_localizer.S(language).l()
                .addOnSuccessListener(snapshot -> {
                    Map<String, Object> texts = snapshot.exists() ? snapshot.getData() : null;
                    if (texts == null) {
                        return;
                    }
                    SharedPreferences.Editor editor =
                            application.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
                    for (Map.Entry<String, Object> text : texts.entrySet()) {
                        if (text.getValue() != null) {
                            editor.putString(text.getKey(), String.valueOf(text.getValue()));
                        }
                    }
                    editor.apply();
                })
                .addOnFailureListener(e -> Log.w(TAG, "texts for " + language + " not loaded", e));
    }
}
