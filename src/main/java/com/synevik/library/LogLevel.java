package com.synevik.library;

/**
 * The level of a log line; NONE logs nothing.
 */
public enum LogLevel {
    NONE
}
