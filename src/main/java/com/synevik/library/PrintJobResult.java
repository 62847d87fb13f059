package com.synevik.library;

/**
 * Makes the printer command that prints an image.
 */
public interface PrintJobResult<T> {
    byte[] getBytes(PrintableImage image);
}
