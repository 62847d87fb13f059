package com.synevik.library;

import android.os.Bundle;

/**
 * The analytics connector events are logged through (origin, name, parameters).
 */
public interface AnalyticsClient {

    void logEvent(String origin, String name, Bundle params);
}
