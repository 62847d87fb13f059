/*
 * Builds ChatController instances backed by ChatControllerImpl, from either an Activity or a plain
 * Context.
 */
package com.synevik.library;

import android.app.Activity;
import android.content.Context;

public final class ChatControllerFactory {

    /**
     * The private constructor stops instances, so callers only use the static methods.
     */
    private ChatControllerFactory() {
    }

    public static ChatController forActivity(Activity activity) {
        return new ChatControllerImpl(activity);
    }

    public static ChatController forContext(Context context) {
        return new ChatControllerImpl(context);
    }

}
