package com.synevik.library;

import android.util.Log;

/**
 * androidx.window's Logger under its obfuscated name: where a failed specification is reported
 * (a = debug). ANDROID writes to the Android log.
 */
public interface t44 {

    void a(String tag, String message);

    t44 ANDROID = (tag, message) -> Log.d(tag, message);
}
