package com.synevik.library;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handles its work on one looper's thread: other threads post it messages through its handler.
 * Message 1 carries the app's background state (from a StateForwarder listening to a
 * BackgroundMonitor), which it keeps.
 */
public class MessageDispatcher implements Handler.Callback {
    public static final int MSG_BACKGROUND_STATE = 1;

    private final Handler handler;
    private volatile boolean inBackground;

    public MessageDispatcher(Looper looper) {
        this.handler = new Handler(looper, this);
    }

    public static Handler getHandler(MessageDispatcher dispatcher) {
        return dispatcher.handler;
    }

    /** Listens to the monitor: each change of state comes in as message 1. */
    public final void watch(BackgroundMonitor monitor) {
        monitor.addListener(new StateForwarder(this));
    }

    public final boolean isInBackground() {
        return this.inBackground;
    }

    @Override
    public boolean handleMessage(Message message) {
        if (message.what == MSG_BACKGROUND_STATE) {
            this.inBackground = (Boolean) message.obj;
            return true;
        }
        return false;
    }
}
