package com.synevik.library;

import android.view.View;

/**
 * Shows and hides the chat's small views with a fade. The {@code $default} forms take the Kotlin
 * default-argument mask: bit 1 set means the default duration (200 ms).
 */
public final class ViewAnimations {

    public static final long DEFAULT_DURATION = 200L;

    private ViewAnimations() {
    }

    /** Makes the view visible and fades it in from transparent. */
    public static void fadeIn(View view, long duration) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(duration).withEndAction(null).start();
    }

    /** Fades the view out, then makes it GONE. */
    public static void fadeOut(View view, long duration) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
        }).start();
    }

    /** Fades a hidden view in; a view already shown stays as it is. */
    public static void showAnimated(View view, long duration) {
        if (view.getVisibility() == View.VISIBLE && view.getAlpha() == 1f) {
            return;
        }
        fadeIn(view, duration);
    }

    /** Fades a shown view out; a view already hidden stays as it is. */
    public static void hideAnimated(View view, long duration) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        fadeOut(view, duration);
    }

    public static void showAnimated$default(View view, long duration, int mask, Object marker) {
        showAnimated(view, (mask & 1) != 0 ? DEFAULT_DURATION : duration);
    }

    public static void hideAnimated$default(View view, long duration, int mask, Object marker) {
        hideAnimated(view, (mask & 1) != 0 ? DEFAULT_DURATION : duration);
    }
}
