package com.synevik.library;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

public final class StreamUtilsKt {
  /**
   * Reads this stream and returns its content as a string.
   *
   * @param charset character set to use.
   * @return the content of this stream as a string.
   */
  public static String readText(final InputStream stream,
      final Charset charset) throws IOException {
    Intrinsics.checkNotNullParameter(stream, "<this>");
    Intrinsics.checkNotNullParameter(charset, "charset");
    InputStreamReader streamReader = new InputStreamReader(stream, charset);
    BufferedReader reader;
    if ((Object) streamReader instanceof BufferedReader) {
      reader = (BufferedReader) (Object) streamReader;
    } else {
      reader = new BufferedReader(streamReader, 8192);
    }

    Throwable failure = null;
    String text;

    try {
      text = StreamsKt.readText(reader);
    } catch (Throwable e) {
      failure = e;
      throw e;
    } finally {
      CloseableKt.closeFinally(reader, failure);
    }

    return text;
  }

  // Uses UTF-8 when bit 0 of the mask is set.
  public static String readText$default(final InputStream stream, Charset charset, int mask,
      final Object marker) throws IOException {
    if ((mask & 1) != 0) {
      charset = Charsets.UTF_8;
    }

    return readText(stream, charset);
  }
}
