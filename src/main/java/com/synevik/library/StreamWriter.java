/*
 * Contract for a writer taking record headers, stream or single-byte data, flushing and a finish
 * call.
 */
package com.synevik.library;

import java.io.InputStream;

public interface StreamWriter {
  boolean isWritable();
  void writeHeaders(ImageRecord entry);
  void writeStream(InputStream inputStream);
  void writeByte(int b);
  void flush();
  void finishWriting();
}
