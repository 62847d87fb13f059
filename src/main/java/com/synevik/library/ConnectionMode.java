package com.synevik.library;

/**
 * How a connection is made.
 */
public enum ConnectionMode {
    DIRECT,
    INDIRECT
}
