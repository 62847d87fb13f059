package com.synevik.library;

/**
 * The platform's permission flags that PermissionChecker reads: whether the platform restricts the
 * action, and whether it is allowed all the same. Set by the code that learns them; unrestricted and
 * not allowed until then.
 */
public final class PlatformFlags {
    private static volatile boolean restricted;
    private static volatile boolean allowed;

    private PlatformFlags() {
    }

    public static boolean isRestricted() {
        return restricted;
    }

    public static boolean isAllowed() {
        return allowed;
    }

    public static void setRestricted(boolean value) {
        restricted = value;
    }

    public static void setAllowed(boolean value) {
        allowed = value;
    }
}
