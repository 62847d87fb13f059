/*
 * Detects a Samsung device whose model code starts with SM-A716, comparing upper-cased build
 * strings under Locale.US.
 */
package com.synevik.library;

import android.os.Build;

import java.util.Locale;

public class SamsungDeviceCheck implements DeviceQuirk {

    public static boolean isSamsungA71() {
        return "SAMSUNG".equals(Build.MANUFACTURER.toUpperCase(Locale.US)) &&
                Build.MODEL.toUpperCase(Locale.US).startsWith("SM-A716");
    }
}
