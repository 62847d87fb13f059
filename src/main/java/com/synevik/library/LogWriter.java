/*
 * Collects written characters into a buffer and emits each newline-terminated line as one debug
 * log entry under a fixed tag. flush and close emit any pending partial line.
 */
package com.synevik.library;

import android.util.Log;

import java.io.Writer;

/**
 * Writer that sends each completed line to logcat at debug level.
 */
public final class LogWriter extends Writer {
    public final String tag;
    public StringBuilder buffer;

    public LogWriter(String tag) {
        buffer = new StringBuilder(128);
        this.tag = tag;
    }

    /**
     * Skips empty buffers, so "a\n\nb\n" logs only "a" and "b" and never an empty entry.
     */
    public final void flushLine() {
        if (buffer.length() > 0) {
            Log.d(tag, buffer.toString());
            buffer.delete(0, buffer.length());
        }
    }

    @Override
    public void write(char[] inBuffer, int offset, int pos) {
        for (int i = 0; i < pos; i++) {
            char ch = inBuffer[offset + i];
            if (ch == '\n') {
                flushLine();
            } else {
                buffer.append(ch);
            }
        }
    }

    @Override
    public void flush() {
        flushLine();
    }

    @Override
    public void close() {
        flushLine();
    }
}
