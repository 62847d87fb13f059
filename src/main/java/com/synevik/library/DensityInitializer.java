package com.synevik.library;

import android.content.res.Resources;

import androidx.annotation.NonNull;

// Supplies the system display density.
public final class DensityInitializer extends hw3<Float> implements wm2<Float> {
    public static final DensityInitializer INSTANCE = new DensityInitializer();

    public DensityInitializer() {
        super(0);
    }

    @NonNull
    @Override
    public final Float c() {
        // System resources ignore per-context overrides. An xhdpi display yields 2.0.
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
