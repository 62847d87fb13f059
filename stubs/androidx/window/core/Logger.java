package androidx.window.core;

import android.util.Log;

/**
 * Stand-in for androidx.window's Logger (androidx.window is not served): where a failed
 * specification is reported. ANDROID writes to the Android log.
 */
public interface Logger {

    void debug(String tag, String message);

    Logger ANDROID = (tag, message) -> Log.d(tag, message);
}
