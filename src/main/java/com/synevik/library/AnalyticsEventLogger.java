/*
 * Adapts EventLogger to an AnalyticsClient: every event goes to the client with the constant first
 * argument "clx", then the caller's name and parameters.
 */
package com.synevik.library;

import android.os.Bundle;

public class AnalyticsEventLogger implements EventLogger {

	public final AnalyticsClient analytics;

	public AnalyticsEventLogger(AnalyticsClient analytics) {
		this.analytics = analytics;
	}

	@Override
	public void logEvent(String name, Bundle params) {
		this.analytics.logEvent("clx", name, params);
	}
}
