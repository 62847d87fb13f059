/*
 * Non-instantiable holder that returns a fixed okhttp user-agent string.
 */
package com.synevik.library;

public final class UserAgents {
    private UserAgents() {
    }

    public static String getUserAgent() {
        return "okhttp/3.14.9";
    }
}
