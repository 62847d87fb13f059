/*
 * Runnable that captures a tracker, a context and a screen name, and when run starts that screen
 * through EventTracker.trackScreen, bypassing the ignored-screen check.
 */
package com.synevik.library;

import android.content.Context;

public final class ScreenTask implements Runnable {
    public final EventTracker tracker;
    public final Context context;
    public final String screen;

    public ScreenTask(EventTracker eventTracker, Context context, String str) {
        this.tracker = eventTracker;
        this.context = context;
        this.screen = str;
    }

    @Override
    public final void run() {
        EventTracker.trackScreen(this.tracker, this.context, this.screen);
    }
}
