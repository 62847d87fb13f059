/*
 * Dagger-style provider of i93: get() pulls fresh DisplayMetrics from metricsProvider and hands
 * them to provideDisplay, which calls the lc3 module's b(). create() and the constructor build the
 * same object.
 */
package com.synevik.library;

import android.util.DisplayMetrics;
import dagger.internal.Preconditions;

/**
 * Each get() reads fresh metrics from the provider and passes the module's b() result through
 * Preconditions.checkNotNull.
 */
public final class DisplayMetricsFactory implements wk5 {
    public final lc3 module;
    public final wk5<DisplayMetrics> metricsProvider;

    public DisplayMetricsFactory(lc3 module, wk5<DisplayMetrics> metricsProvider) {
        this.module = module;
        this.metricsProvider = metricsProvider;
    }

    public static DisplayMetricsFactory create(lc3 module, wk5<DisplayMetrics> metricsProvider) {
        return new DisplayMetricsFactory(module, metricsProvider);
    }

    public static i93 provideDisplay(lc3 instance, DisplayMetrics metrics) {
        // Dagger's Preconditions.checkNotNull throws NullPointerException with this message when
        // b() returns null, so get() never returns null.
        return Preconditions.checkNotNull(instance.b(metrics), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public i93 get() {
        return provideDisplay(this.module, this.metricsProvider.get());
    }
}
