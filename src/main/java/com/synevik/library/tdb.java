package com.synevik.library;

/**
 * A key parsed by KeyParser.parseKey.
 */
public interface tdb {
}
