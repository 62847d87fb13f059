package com.synevik.library;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Activity permission helpers; hands on to androidx ActivityCompat.
 */
public final class w4 {

    private w4() {
    }

    /** Requests the permissions (ActivityCompat.requestPermissions). */
    public static void v(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Whether to show the reason for a permission (ActivityCompat.shouldShowRequestPermissionRationale). */
    public static boolean y(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
