/*
 * Measures how long a screen stays engaged and records it as an "_e" event carrying the elapsed
 * milliseconds under "_et". startTime marks the start of the current measurement, and
 * lastEventTime marks the last logged event. After each recording, a timer is rescheduled one hour
 * ahead; start, reset and onIdle cancel it.
 */
package com.synevik.library;

import android.os.Bundle;

public final class ScreenEngagementTracker {
    public final AnalyticsComponent component;
    public final ScheduledTask timer;
    public long startTime;
    public long lastEventTime;

    /**
     * Both times start at the clock's elapsed time when the tracker is constructed.
     */
    public ScreenEngagementTracker(AnalyticsComponent analytics) {
        this.component = analytics;
        this.timer = new EngagementTask(this, analytics.host);
        long currentTime = analytics.host.getClock().elapsedTime();
        this.startTime = currentTime;
        this.lastEventTime = currentTime;
    }

    public final void start(long startTime) {
        component.checkThread();
        this.timer.cancel();
        this.startTime = startTime;
        this.lastEventTime = startTime;
    }

    public final boolean sendEngagementEvent(boolean force, boolean skipEvent, long time) {
        component.checkThread();
        component.checkInitialized();
        FeatureCheck.check();
        // With the tracking flag on, the storage time is written only while the host is enabled.
        // With the flag off, it is always written.
        if (component.host.getConfig().isFlagEnabled(null, Flags.ENGAGEMENT_TRACKING)) {
            if (component.host.isEnabled()) {
                component.host.getStorage().engagementTime.set(component.host.getClock().currentTime());
            }
        } else {
            component.host.getStorage().engagementTime.set(component.host.getClock().currentTime());
        }
        // For example, startTime 5000 and time 5600 give 600 ms, so without force nothing is
        // recorded and the method returns false.
        long elapsed = time - this.startTime;
        if (force || elapsed >= 1000) {
            if (!skipEvent) {
                // When an event will be sent, the reported time is measured from the last event
                // instead. For example, startTime 5000, lastEventTime 2000 and time 7000 pass the
                // check with 2000 but report 5000.
                elapsed = time - this.lastEventTime;
                this.lastEventTime = time;
            }
            component.host.getLogger().verbose().log("Recording user engagement, ms", elapsed);
            Bundle bundle = new Bundle();
            bundle.putLong("_et", elapsed);
            boolean settingEnabled = component.host.getConfig().isSettingEnabled();
            BundleHelper.putScreen(component.host.getScreenService().getScreen(!settingEnabled), bundle, true);
            // With skipEvent, the bundle is built but not logged, yet startTime still moves
            // forward and the timer is rescheduled.
            if (!skipEvent) {
                component.host.getEventLogger().logEvent("auto", "_e", bundle);
            }
            this.startTime = time;
            this.timer.cancel();
            // reschedule one hour ahead
            this.timer.schedule(3600000);
            return true;
        }
        component.host.getLogger().verbose().log("Screen exposed for less than 1000 ms. Event not sent. time", elapsed);
        return false;
    }

    public final void reset() {
        this.timer.cancel();
        this.startTime = 0;
        this.lastEventTime = 0;
    }

    public final void onIdle(long timestamp) {
        this.timer.cancel();
    }
}
