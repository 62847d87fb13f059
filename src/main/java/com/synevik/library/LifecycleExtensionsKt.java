/*
 * Returns the coroutine scope cached on a lifecycle, creating it at most once even when calls
 * race.
 */
package com.synevik.library;

import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlin.jvm.internal.Intrinsics;

public final class LifecycleExtensionsKt {
    public static final cz3 getLifecycleCoroutineScope(androidx.lifecycle.e lifecycle) {
        Intrinsics.checkNotNullParameter(lifecycle, "<this>");
        while (true) {
            LifecycleCoroutineScopeImpl current = (LifecycleCoroutineScopeImpl) lifecycle.a_4.get();
            if (current != null) {
                return current;
            }
            LifecycleCoroutineScopeImpl scope = new LifecycleCoroutineScopeImpl(lifecycle, jg7.b(null, 1, null).p(Dispatchers.getMain().t0()));
            // Only one racing thread can install its scope, and only that scope has b() called. A
            // thread that loses the race loops and returns the winner's scope.
            if (lifecycle.a_4.compareAndSet(null, scope)) {
                scope.b();
                return scope;
            }
        }
    }
}
