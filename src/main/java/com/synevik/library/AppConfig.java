package com.synevik.library;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

/**
 * Firebase's app handle (FirebaseApp) under the names ApiHeaderProvider calls: context() is
 * getApplicationContext(), settings() its FirebaseOptions, whose apiKey() is getApiKey().
 */
public class AppConfig {
    private final FirebaseApp app;

    public AppConfig(FirebaseApp app) {
        this.app = app;
    }

    public Context context() {
        return app.getApplicationContext();
    }

    public Settings settings() {
        return new Settings(app.getOptions());
    }

    public static final class Settings {
        private final FirebaseOptions options;

        Settings(FirebaseOptions options) {
            this.options = options;
        }

        public String apiKey() {
            return options.getApiKey();
        }
    }
}
