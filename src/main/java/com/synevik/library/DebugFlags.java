/*
 * Holds one process-wide debug switch in a static field with static setter and getter.
 */
package com.synevik.library;

public final class DebugFlags {

    public static boolean enabled;

    public static void setEnabled(boolean boolValue) {
        enabled = boolValue;
    }

    public static boolean isEnabled() {
        return enabled;
    }

}
