package com.synevik.library;

/** The app's guided-tour listener: the shown step was dismissed (next) or closed (close). */
public interface y67 {
    void next();

    void close();
}
