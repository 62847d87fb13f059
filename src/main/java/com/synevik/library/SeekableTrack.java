/*
 * Extends Track with seeking by sample index and per-sample long reads.
 */
package com.synevik.library;

public interface SeekableTrack extends Track {
	SeekableTrack seekTo(int sample);

	long getLong(int sample);
}
