/*
 * Imitates FirebaseUI's sign-in entry point with a local sign-in screen.
 */
package com.synevik.library;

import android.content.Context;
import android.content.Intent;

import com.firebase.ui.auth.StandInSignInActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for com.firebase.ui.auth.AuthUI (FirebaseUI sign-in, obfuscated name): the sign-in
 * intent opens StandInSignInActivity, which signs in the user the setting names.
 */
public class hn {

    private static final hn INSTANCE = new hn();

    /** getInstance() */
    public static hn k() {
        return INSTANCE;
    }

    /** createSignInIntentBuilder() */
    public a d() {
        return new a();
    }

    public Task<Void> signOut(Context context) {
        FirebaseAuth.getInstance().signOut();
        // The task is already finished, unlike AuthUI, whose sign-out also signs out of Google and
        // completes later.
        return Tasks.forResult(null);
    }

    /** AuthUI.IdpConfig */
    public static class b {
        final String providerId;

        b(String providerId) {
            this.providerId = providerId;
        }
    }

    /** AuthUI.IdpConfig.GoogleBuilder: e() makes one, b() builds it. */
    public static class c {
        public static c e() {
            return new c();
        }

        public b b() {
            return new b("google.com");
        }
    }

    /** AuthUI.SignInIntentBuilder */
    public static class a {
        private int logo;
        private int theme;
        private String tosUrl;
        private String privacyPolicyUrl;
        private final List<b> providers = new ArrayList<>();

        /** setLogo() */
        public a e(int logo) {
            this.logo = logo;
            return this;
        }

        /** setTosAndPrivacyPolicyUrls() */
        public a g(String tosUrl, String privacyPolicyUrl) {
            this.tosUrl = tosUrl;
            this.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        /** setIsSmartLockEnabled(credentials, hints): there is no Smart Lock here. */
        public a d(boolean credentials, boolean hints) {
            return this;
        }

        /** setAvailableProviders() */
        public a c(List<b> providers) {
            this.providers.clear();
            this.providers.addAll(providers);
            return this;
        }

        /** setTheme() */
        public a f(int theme) {
            this.theme = theme;
            return this;
        }

        /** build(): the intent of the stand-in sign-in screen. */
        public Intent a() {
            Intent intent = new Intent();
            intent.setClassName(packageName(), StandInSignInActivity.class.getName());
            intent.putExtra("logo", logo);
            intent.putExtra("theme", theme);
            intent.putExtra("tos", tosUrl);
            intent.putExtra("privacy", privacyPolicyUrl);
            return intent;
        }

        private static String packageName() {
            try {
                android.app.Application app = (android.app.Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
                return app.getPackageName();
            } catch (Exception e) {
                return "";
            }
        }
    }
}
