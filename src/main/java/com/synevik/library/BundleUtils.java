package com.synevik.library;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** androidx bundleOf under the name the SDK's Java code calls it by. */
public final class BundleUtils {

    private BundleUtils() {
    }

    @SafeVarargs
    public static Bundle createBundle(Pair<String, ?>... pairs) {
        return BundleKt.bundleOf(pairs);
    }
}
