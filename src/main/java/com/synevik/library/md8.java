package com.synevik.library;

import android.view.View;

/**
 * androidx.viewbinding.ViewBindings under the short name some of the SDK's bindings call:
 * {@code a} is findChildViewById.
 */
public final class md8 {

    private md8() {
    }

    public static <T extends View> T a(View rootView, int id) {
        return ViewFinder.findChildViewById(rootView, id);
    }
}
