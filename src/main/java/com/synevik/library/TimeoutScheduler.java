/*
 * Posts a timeout task to the owner's handler two seconds after scheduling, and on cancel resets
 * the owner's state, removes that task and clears the settings' pendingFlag.
 */
package com.synevik.library;

import android.os.Handler;

public final class TimeoutScheduler {

    public TimeoutScheduler(ActivityMonitor owner) {
        this.owner = owner;
    }


    public TimeoutRunnable timeoutTask;
    public final ActivityMonitor owner;


    public final void scheduleTimeout(long stamp) {
        this.timeoutTask = new TimeoutRunnable(this, this.owner.service.getClock().currentTimeMillis(), stamp);
        Handler mainLooperHandler = ActivityMonitor.getHandler(this.owner);
        mainLooperHandler.postDelayed(this.timeoutTask, 2000);
    }

    public final void cancelTimeout() {
        this.owner.resetState();
        TimeoutRunnable timeoutCallback = this.timeoutTask;
        // Null when no timeout has been scheduled yet, in which case only the reset and the flag
        // clearing happen.
        if (timeoutCallback != null) {
            Handler mainLooperHandler = ActivityMonitor.getHandler(this.owner);
            mainLooperHandler.removeCallbacks(timeoutCallback);
        }
        this.owner.service.getSettings().pendingFlag.set(false);
    }
}
