package com.synevik.library;

import java.io.File;

/**
 * The HTTP response cache of the help SDK's clients (an okhttp3.Cache in a folder, of a largest
 * size in bytes), as its Session factories resolve it.
 */
public class HttpCache {
    private final okhttp3.Cache cache;

    public HttpCache(File directory, long maxSize) {
        this.cache = new okhttp3.Cache(directory, maxSize);
    }

    /** The real cache. */
    public okhttp3.Cache getCache() {
        return cache;
    }
}
