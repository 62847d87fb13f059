package com.synevik.library;

import java.io.InputStream;

/**
 * A named source of bytes that FileArchiveWriter writes out gzipped.
 */
public interface ResponseSource {

    InputStream openStream();

    String getFileName();
}
