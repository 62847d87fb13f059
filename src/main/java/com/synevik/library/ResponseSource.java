package com.synevik.library;

import java.io.InputStream;

/**
 * A named source of bytes (Crashlytics' NativeSessionFile): FileArchiveWriter writes it out
 * gzipped under its file name, toModel gives its gzipped contents as a report file. The file name
 * is getCacheKey to the sources, getFileName to FileArchiveWriter.
 */
public interface ResponseSource {
    InputStream openStream();

    String getCacheKey();

    ApiResponse.Body toModel();

    /** getCacheKey() */
    default String getFileName() {
        return getCacheKey();
    }
}
