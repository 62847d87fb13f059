/*
 * Chooses one PendingIntent flag at class load from the running platform version. It also wraps
 * PendingIntent.getActivity, passing the flags through unchanged.
 */
package com.synevik.library;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

public final class PendingIntentCompat {
    public static final int immutableFlag;

    @NonNull
    public static PendingIntent createActivityIntent(@NonNull Context context, int requestCode, @NonNull Intent intent, int flags) {
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    static {
        int sdkInt = Build.VERSION.SDK_INT;
        // The flag is kept on API 31 and above. On API 30 it stays only for a single-letter
        // codename from S to Z, and every other case gets 0, so API 29 gives 0.
        int flag = 33554432;
        if (sdkInt < 31) {
            if (sdkInt >= 30) {
                // API 30 preview builds with a single-letter codename from S to Z also get the flag.
                String codename = Build.VERSION.CODENAME;
                if (codename.length() != 1 || codename.charAt(0) < 'S' || codename.charAt(0) > 'Z') {
                    flag = 0;
                }
            } else {
                flag = 0;
            }
        }

        immutableFlag = flag;
    }
}
