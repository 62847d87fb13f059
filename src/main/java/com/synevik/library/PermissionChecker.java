/*
 * Value 1 is permitted only when not restricted; any other value is also permitted when the
 * platform allows it.
 */
package com.synevik.library;

public final class PermissionChecker {
    public static boolean isPermitted(int value) {
        switch (value) {
            case 1:
                return !PlatformFlags.isRestricted();
            default:
                return !PlatformFlags.isRestricted() || PlatformFlags.isAllowed();
        }

    }
}
