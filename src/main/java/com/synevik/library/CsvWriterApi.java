package com.synevik.library;

import java.io.Closeable;
import java.io.Flushable;

/**
 * A CSV writer: writes rows, quoted or not, and can be flushed and closed.
 */
public interface CsvWriterApi extends Closeable, Flushable {

    void writeAll(Iterable allLines);

    void writeAllQuoted(Iterable<String[]> allLines, boolean applyQuotesToAll);
}
