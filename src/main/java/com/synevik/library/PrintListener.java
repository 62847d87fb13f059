package com.synevik.library;

/** Told when a printer has printed what it was sent. */
public interface PrintListener {
    void onPrinting();
}
