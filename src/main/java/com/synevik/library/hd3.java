package com.synevik.library;

/**
 * The signed-in user's repository as the screens that end a session name it: a() drops what it
 * holds for the session being left (called before signing out).
 */
public interface hd3 {
    void a();

    /** Drops what it holds for the business just deleted, as a() does. */
    default void reset() {
        a();
    }
}
