/*
 * Five constants naming data origins: local, remote, two disk caches, memory.
 */
package com.synevik.library;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
