/*
 * Gzip-compresses streams into files. writeEntries opens each ResponseSource's stream and passes
 * it to writeGzip. writeGzip copies the stream through an 8 KB buffer into a gzip file named by
 * the entry, placed under the target directory.
 */
package com.synevik.library;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPOutputStream;

public class FileArchiveWriter {
    public static void writeGzip(InputStream inputStream, File file) throws IOException {
        // A null stream returns at once, and no file is created.
        if(inputStream == null) return;

        byte[] buffer = new byte[8192];
        GZIPOutputStream gzip = null;
        try {
            gzip = new GZIPOutputStream(new FileOutputStream(file));
            int count;
            while ((count = inputStream.read(buffer)) > 0) {
                gzip.write(buffer, 0, count);
            }
            // finish flushes the remaining deflated data and writes the gzip trailer.
            gzip.finish();
        } finally {
            StreamCloser.closeQuietly(gzip);
        }
    }

    public static void writeEntries(File dstDir, List<ResponseSource> entries) {
        for (ResponseSource entry : entries) {
            InputStream inputStream = null;
            // An IOException from one entry skips only that entry. Its stream is still closed in
            // finally, and the loop goes on to the next entry.
            try {
                inputStream = entry.openStream();

                if (inputStream != null) {
                    FileArchiveWriter.writeGzip(inputStream, new File(dstDir, entry.getFileName()));
                }
            } catch (IOException e) {
            } finally {
                StreamCloser.closeQuietly(inputStream);
            }
        }
    }
}
