package com.synevik.library;

import android.content.Context;

import com.eldevio.pos.common.activity.StaffSyncStateActivity;

/**
 * Injected base of the staff sync-state screen (StaffSyncStateActivity): once a context is
 * available it asks the activity component to fill the screen's fields (its FirestoreSyncHelper).
 */
public abstract class hx2 extends pv {
    public boolean injected = false;

    public hx2() {
        addOnContextAvailableListener(new uy4() {
            @Override
            public void a(Context context) {
                inject();
            }
        });
    }

    public void inject() {
        if (injected) {
            return;
        }
        injected = true;
        ((Injector) B()).inject((StaffSyncStateActivity) g38.a(this));
    }

    /** What the activity component does for this screen: fills its injected fields. */
    public interface Injector {
        void inject(StaffSyncStateActivity activity);
    }
}
