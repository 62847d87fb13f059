/*
 * Static helpers that each build an ApiClient from a context and a DefaultConfig; only the
 * context-only variant supplies DefaultConfig.DEFAULT itself.
 */
package com.synevik.library;

import android.app.Activity;
import android.content.Context;

@Deprecated
public class ClientFactory {
    /**
     * An Activity is passed as the client's context.
     */
    public static ApiClient createForActivity(Activity activity, DefaultConfig defaultConfig) {
        return new ApiClient(activity, defaultConfig);
    }

    public static ApiClient createForContext(Context context) {
        return new ApiClient(context, DefaultConfig.DEFAULT);
    }

    public static ApiClient createWithOptions(Context context, DefaultConfig defaultConfig) {
        return new ApiClient(context, defaultConfig);
    }
}
