package com.synevik.library;

/**
 * A track of samples; SeekableTrack adds seeking.
 */
public interface Track {
}
