package com.synevik.library;

/** A folder of the media picker as its screens title it. */
public interface MediaEntry {
    String getTitle();
}
