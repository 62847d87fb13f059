package com.synevik.library;

import java.io.File;

/** The HttpCache under the name NetworkModule builds it by. */
public final class Cache extends HttpCache {
    public Cache(File directory, long maxSize) {
        super(directory, maxSize);
    }
}
