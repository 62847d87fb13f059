package com.synevik.library;

import android.content.Intent;

/**
 * androidx.activity.result.ActivityResult under its obfuscated name (the result that q6 gives):
 * a() is getData, b() is getResultCode.
 */
public final class j6 {
    private final int resultCode;
    private final Intent data;

    public j6(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    /** getData */
    public Intent a() {
        return data;
    }

    /** getResultCode */
    public int b() {
        return resultCode;
    }
}
