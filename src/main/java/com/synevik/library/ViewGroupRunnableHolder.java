package com.synevik.library;

import android.view.ViewGroup;

public class ViewGroupRunnableHolder {
    public ViewGroup host;
    public Runnable pending;

    // Runs the pending action only while this holder is the one tagged on the host.
    public void runPending() {
        ViewGroupRunnableHolder holder = getHolder(this.host);
        if (holder == this) {
            Runnable runnable = this.pending;
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    /**
     * The cast throws ClassCastException if some other object is stored under the transition_current_scene tag.
     */
    public static ViewGroupRunnableHolder getHolder(ViewGroup viewGroup) {
        return (ViewGroupRunnableHolder) viewGroup.getTag(androidx.transition.R.id.transition_current_scene);
    }

    /**
     * Replaces any holder already on the view.
     */
    public static void setHolder(ViewGroup viewGroup, ViewGroupRunnableHolder holder) {
        viewGroup.setTag(androidx.transition.R.id.transition_current_scene, holder);
    }
}
