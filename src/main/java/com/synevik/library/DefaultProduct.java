package com.synevik.library;

/**
 * What DefaultFactory makes.
 */
public final class DefaultProduct {
}
