/*
 * A logger created at level NONE whose log calls discard every message.
 */
package com.synevik.library;

public final class NoOpLogger extends LoggerBase {
    public NoOpLogger() {
        super(LogLevel.NONE);
    }

    @Override
    public void log(LogLevel level, String msg) {
        // Logging is disabled.
    }
}
