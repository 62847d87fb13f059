package com.synevik.library;

/** Stands in for the close-button listener of the showcase tooltip (not served). */
public interface kp8 {
    void onClose(ob4 showcaseView);
}
