/*
 * Tracks whether the user is typing in a text field and whether the field holds non-blank text,
 * and reports changes of both through Listener. Each edit cancels the pending idle check in
 * onTextChanged. afterTextChanged then marks typing, stamps the time and reposts idleRunnable on a
 * main-looper Handler. If no later edit cancels it, the runnable reports that typing ended. A long
 * burst re-reports typing started about every maxPauseMillis, and cancel() drops every pending
 * callback.
 */
package com.synevik.library;

import kotlin.text.StringsKt;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DebouncedTextWatcher implements TextWatcher {

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    public final Handler handler;
    public final Runnable idleRunnable;
    public final long idleDelay;
    public final long maxPauseMillis;
    public final Listener listener;

    public boolean typing;
    /**
     * Time of the latest edit; idleRunnable compares it against the clock to decide whether typing
     * has ended.
     */
    public long lastChangeTime;
    /**
     * Time the current typing report was last sent, used to re-send it during long bursts.
     */
    public long lastTypingStart;
    public boolean hasText;

    public interface Listener {
        void onTypingChanged(boolean isTyping);

        void onHasTextChanged(boolean hasText);
    }

    public DebouncedTextWatcher(long idleDelay, long maxPauseMillis,
                                Listener listener) {
        this.idleDelay = idleDelay;
        this.maxPauseMillis = maxPauseMillis;
        this.listener = listener;

        // Sends an initial no-text report, so the listener starts in the same state as the hasText
        // field's default of false.
        this.listener.onHasTextChanged(false);
        // Bound to the main looper, so idleRunnable and the listener calls it makes run on the
        // main thread.
        Handler handler = new Handler(Looper.getMainLooper());
        this.handler = handler;

        // Reports the end of typing once no change came in for the idle delay
        this.idleRunnable = () -> {
            // The 500 ms slack lets a run that fires slightly early still count: with the default
            // 1000 ms delay, the run must come more than 500 ms after the last change.
            if (System.currentTimeMillis() > lastChangeTime + idleDelay - 500) {
                typing = false;
                listener.onTypingChanged(false);
            }
        };
    }

    // Kotlin default-arguments constructor: bit 1 defaults idleDelay, bit 2 defaults maxPauseMillis
    public DebouncedTextWatcher(long idleDelay, long maxPauseMillis, Listener listener,
                                int defaultsMask, DefaultConstructorMarker marker) {
        // Example: mask 1 uses 1000 for idleDelay but keeps the given maxPauseMillis, and mask 3
        // uses both defaults.
        this((defaultsMask & 1) != 0 ? 1000L : idleDelay, (defaultsMask & 2) != 0 ? 2000L : maxPauseMillis, listener);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Drops the idle check queued by the previous edit so it cannot end typing mid-burst;
        // afterTextChanged queues a new one.
        handler.removeCallbacks(idleRunnable);
    }

    @Override
    public void afterTextChanged(Editable editable) {
        boolean hasText = editable.toString().length() > 0;
        // Typing start is reported only for a non-empty field; an edit that empties the field
        // reports nothing here but still sets typing below.
        if (hasText && !typing) {
            listener.onTypingChanged(true);
        }
        if (!typing) {
            lastTypingStart = System.currentTimeMillis();
        }
        // Re-reports typing during a long burst: with maxPauseMillis 2000 and a burst started at
        // t=0, the first edit after t=1500 resets the start and reports again.
        if (System.currentTimeMillis() > this.lastTypingStart + this.maxPauseMillis - 500) {
            this.lastTypingStart = System.currentTimeMillis();
            this.listener.onTypingChanged(true);
        }
        this.typing = true;
        this.lastChangeTime = System.currentTimeMillis();
        this.handler.postDelayed(this.idleRunnable, this.idleDelay);

        // Only transitions are reported, and isBlank counts whitespace-only text as no text,
        // unlike the length check used for typing.
        if (StringsKt.isBlank(editable) && this.hasText) {
            this.hasText = false;
            this.listener.onHasTextChanged(false);
        } else if (!StringsKt.isBlank(editable) && !this.hasText) {
            this.hasText = true;
            this.listener.onHasTextChanged(true);
        }
    }

    /**
     * Clears every callback on this handler, so a pending idle report never fires and typing is
     * left as it was.
     */
    public final void cancel() {
        handler.removeCallbacksAndMessages((Object) null);
    }

}
