package com.synevik.library;

import android.content.Context;

/**
 * Whether the get-context fix of injected fragments is off (the role of Hilt's
 * FragmentGetContextFix). The app binds no flag for it (the component's getSyncTypes() set is
 * empty), so the fix stays off: a fragment keeps giving its context wrapper after it is detached.
 */
public final class ij2 {
    private ij2() {
    }

    public static boolean a(Context context) {
        return true;
    }
}
