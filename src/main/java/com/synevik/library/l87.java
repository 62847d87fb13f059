package com.synevik.library;

import android.app.Activity;
import android.content.Context;

/**
 * Listener of the app's state that the Application sets in StateValue.stateApplicationListener.
 * Each call sends the user back into the app's route after a change of session or business.
 */
public interface l87 {
    /** Signed out, or signed in without any business. */
    void a(Context context);

    /** Signed in and the user has businesses to pick from. */
    void d(Activity activity);

    /** A business was saved and selected. */
    void e(Activity activity);
}
