package com.synevik.library;

/**
 * A record kept by RecordDao.
 */
public interface StoredRecord {
}
