/*
 * Provides observeOnce, a static helper that takes the LiveData as its first argument and
 * registers a wrapper observer bound to the given lifecycle owner.
 */
package com.eldevio.pos.core.helpers;

import androidx.lifecycle.LiveData;

import com.synevik.library.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

public final class LiveDataKt {
    public static final <T> void observeOnce(final LiveData<T> liveData, LifecycleOwner lifecycleOwner, final Observer<T> observer) {
        Intrinsics.h(liveData, "<this>");
        Intrinsics.h(lifecycleOwner, "lifecycleOwner");
        Intrinsics.h(observer, "observer");
        // Delivers the first value to the observer, then unsubscribes.
        liveData.observe(lifecycleOwner, new Observer<T>() {

            @Override
            public void onChanged(T value) {
                observer.onChanged(value);
                // Removal follows forwarding; if the owner is destroyed before a value arrives,
                // LiveData drops the wrapper and the caller's observer never runs.
                liveData.removeObserver(this);
            }
        });
    }
}
