package com.synevik.library;

import android.content.Context;

/**
 * Told when a ContextHolder gets its context.
 */
public interface ContextListener {
    void onContextAvailable(Context context);
}
