/*
 * Callback that receives one analytics event as its origin, name, parameter bundle and timestamp.
 */
package com.synevik.library;

import android.os.Bundle;

public interface AnalyticsEventSink {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
