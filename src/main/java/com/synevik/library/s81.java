package com.synevik.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * A custom-tab launch (androidx.browser's CustomTabsIntent) under its obfuscated name:
 * {@code new s81.a().a()} builds it and {@code a(context, uri)} opens the page in the browser.
 */
public class s81 {

    /** launchUrl(context, uri) */
    public void a(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The builder (CustomTabsIntent.Builder). */
    public static class a {

        /** build() */
        public s81 a() {
            return new s81();
        }
    }
}
