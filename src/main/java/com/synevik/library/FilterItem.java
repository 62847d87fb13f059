package com.synevik.library;

/**
 * An item an ItemFilter accepts or rejects, and the info a focus check reads.
 */
public interface FilterItem {
}
