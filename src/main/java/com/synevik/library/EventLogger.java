package com.synevik.library;

import android.os.Bundle;

/**
 * Logs named events with their parameters.
 */
public interface EventLogger {

    void logEvent(String name, Bundle params);
}
