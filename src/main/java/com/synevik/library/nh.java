package com.synevik.library;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.eldevio.pos.common.helper.Common;

/**
 * Fraction entry helper of the counter: before a quantity is typed as a fraction (the quick-add
 * "sold in fraction" toggle, the fraction sheet of a grid item) the search keyboard is put away,
 * so that it does not cover the fields that take the quantity.
 */
public final class nh {

    private nh() {
    }

    /** The sold-in-fraction toggle changed. */
    public static void a(Context context) {
        Common.Companion.hideKeyboard(activityOf(context));
    }

    /** A fraction entry sheet opened. */
    public static void b(Context context) {
        Common.Companion.hideKeyboard(activityOf(context));
    }

    private static Activity activityOf(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper && !(current instanceof Activity)) {
            current = ((ContextWrapper) current).getBaseContext();
        }
        return current instanceof Activity ? (Activity) current : null;
    }
}
