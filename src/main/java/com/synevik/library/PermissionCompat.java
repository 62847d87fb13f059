/*
 * Static permission helpers: a request first lets a kc activity validate its request code, then
 * goes to Activity.requestPermissions; rationale checks go to w4.y.
 */
package com.synevik.library;

import android.app.Activity;

public class PermissionCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (activity instanceof kc) {
            ((kc) activity).validateRequestPermissionsRequestCode(requestCode);
        }
        activity.requestPermissions(permissions, requestCode);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return w4.y(activity, permission);
    }
}
