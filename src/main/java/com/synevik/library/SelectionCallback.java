package com.synevik.library;

/**
 * Told by the file picker's lists each time a tap changed the choice of files.
 */
public interface SelectionCallback {
    void onChanged();
}
