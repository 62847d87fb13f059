package com.synevik.library;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches whether the app is in the background and tells its listeners each change.
 */
public final class BackgroundMonitor {

    /** Told the new state: true when the app went to the background. */
    public interface Listener {
        void onStateChanged(boolean inBackground);
    }

    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private boolean inBackground;

    public void addListener(Listener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        this.listeners.remove(listener);
    }

    public boolean isInBackground() {
        return this.inBackground;
    }

    /** Records the state and tells every listener when it changed. */
    public void setInBackground(boolean inBackground) {
        if (this.inBackground == inBackground) {
            return;
        }
        this.inBackground = inBackground;
        for (Listener listener : this.listeners) {
            listener.onStateChanged(inBackground);
        }
    }
}
