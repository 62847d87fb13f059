/*
 * Copies an input stream into an output stream in 8 KB chunks and returns the number of bytes
 * copied, closing both streams whether the copy ends normally or throws.
 */
package com.synevik.library;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream copy: a(in, out) copies all of in to out and closes both.
 */
public final class l33 {
    private l33() {
    }

    public static long a(InputStream in, OutputStream out) throws IOException {
        // A null stream fails before the try block, so nothing is closed.
        if (in == null || out == null) {
            throw new IOException("stream not opened");
        }
        long count = 0;
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                count += n;
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
        return count;
    }
}
