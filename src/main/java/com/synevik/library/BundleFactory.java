package com.synevik.library;

import android.os.Bundle;

/** Makes the argument bundles of the library's screens and sheets. */
public final class BundleFactory {
    private BundleFactory() {
    }

    public static Bundle newBundle() {
        return new Bundle();
    }
}
