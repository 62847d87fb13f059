/*
 * Wraps a fresh read of the system display density as a zero-argument Kotlin function. INSTANCE is
 * shared and can be handed to a lazy initializer, as EmojiSizeSpan does.
 */
package com.synevik.library;

import kotlin.jvm.functions.Function0;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import kotlin.jvm.internal.Lambda;

// Supplies the system display density.
public final class DensityInitializer extends Lambda<Float> implements Function0<Float> {
    public static final DensityInitializer INSTANCE = new DensityInitializer();

    public DensityInitializer() {
        super(0);
    }

    @NonNull
    @Override
    public final Float invoke() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
