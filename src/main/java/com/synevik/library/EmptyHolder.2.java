package com.synevik.library;

/**
 * Has no members, no constructor logic and holds no state.
 */
public final class EmptyHolder {
}
