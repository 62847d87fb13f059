/*
 * Copies characters from a Reader to a Writer in fixed-size chunks and reads a whole Reader into a
 * String; readText goes through copyTo$default, which supplies the default buffer size.
 */
package com.synevik.library;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;

public final class StreamsKt {


    public static final long copyTo(Reader $this$copyTo, Writer out, int bufferSize) throws IOException {
        Intrinsics.checkNotNullParameter($this$copyTo, "<this>");
        Intrinsics.checkNotNullParameter(out, "out");
        char[] buffer = new char[bufferSize];
        long charsCopied = 0;
        int chars = $this$copyTo.read(buffer);
        // read returns -1 only at end of stream, so the loop writes every chunk, short ones
        // included, and stops there; the reader is not closed.
        while (chars >= 0) {
            out.write(buffer, 0, chars);
            charsCopied += chars;
            chars = $this$copyTo.read(buffer);
        }
        return charsCopied;
    }

    public static long copyTo$default(Reader $this$copyTo, Writer writer, int bufferSize, int mask, Object marker) throws IOException {
        // Bit 2 of mask selects the default size: readText passes mask 2 with size 0, so the copy
        // runs with an 8192-char buffer.
        if ((mask & 2) != 0) {
            bufferSize = 8192;
        }
        return copyTo($this$copyTo, writer, bufferSize);
    }

    public static final String readText(Reader $this$readText) throws IOException {
        Intrinsics.checkNotNullParameter($this$readText, "<this>");
        StringWriter buffer = new StringWriter();
        copyTo$default($this$readText, buffer, 0, 2, null);
        String stringWriter = buffer.toString();
        Intrinsics.checkNotNullExpressionValue(stringWriter, "buffer.toString()");
        return stringWriter;
    }
}
