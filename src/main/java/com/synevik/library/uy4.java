package com.synevik.library;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Listener that the injected bases register with addOnContextAvailableListener: a(Context) runs
 * once the activity has a context, which is when they inject their fields.
 */
public abstract class uy4 implements OnContextAvailableListener {

    public abstract void a(Context context);

    @Override
    public final void onContextAvailable(Context context) {
        a(context);
    }
}
