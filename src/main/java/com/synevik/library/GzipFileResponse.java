/*
 * Serves a file on disk as a response source. openStream hands out the raw file stream. toModel
 * reads the whole file through gzipContents, compresses it in memory, and wraps the bytes with
 * sourceId in an ApiResponse.Body. A missing or unreadable file turns into null at each step: null
 * stream, then null bytes, then null body.
 */
package com.synevik.library;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPOutputStream;

public class GzipFileResponse implements ResponseSource {

   public final String sourceId;
   public final String cacheKey;
   public final File file;

   public GzipFileResponse(String sourceId, String cacheKey, File file) {
      this.sourceId = sourceId;
      this.cacheKey = cacheKey;
      this.file = file;
   }

   @Override
   public InputStream openStream() {
      // A directory or a missing path gives null rather than an exception.
      if (this.file.exists() && this.file.isFile()) {
         try {
            FileInputStream stream = new FileInputStream(this.file);
            return stream;
         } catch (FileNotFoundException e) {
            return null;
         }
      } else {
         return null;
      }
   }

   @Override
   public ApiResponse.Body toModel() {
      byte[] data = this.gzipContents();
      // Callers must handle a null body whenever the file could not be opened or read.
      return data != null ? ApiResponse.Body.newBuilder()
         .setData(data)
         .setSourceId(this.sourceId)
         .build() : null;
   }

   // Returns the file's contents gzip-compressed, or null if the file cannot be read.
   public final byte[] gzipContents() {
      // The file is copied in 8192-byte chunks, so only one chunk of the raw file is held at a
      // time, though the compressed result is kept whole.
      byte[] buffer = new byte[8192];
      try (InputStream stream = this.openStream();
           ByteArrayOutputStream bytes = new ByteArrayOutputStream();
           GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
         // Returning here still closes the gzip and byte streams opened in the same try header.
         if (stream == null) {
            return null;
         }
         while (true) {
            int read = stream.read(buffer);
            // read returns -1 at end of stream, which stops the copy.
            if (read <= 0) {
               break;
            }
            gzip.write(buffer, 0, read);
         }
         // finish writes the gzip trailer now. Without it the trailer would only be written on
         // close, after toByteArray has already copied the bytes, and the result would be cut
         // short.
         gzip.finish();
         return bytes.toByteArray();
      } catch (IOException e) {
         return null;
      }
   }

   @Override
   public String getCacheKey() {
      return this.cacheKey;
   }
}
