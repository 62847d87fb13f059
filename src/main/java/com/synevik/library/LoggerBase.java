package com.synevik.library;

/**
 * A logger with a level; the subclass writes the lines.
 */
public abstract class LoggerBase {

    public final LogLevel level;

    protected LoggerBase(LogLevel level) {
        this.level = level;
    }

    public abstract void log(LogLevel level, String msg);
}
