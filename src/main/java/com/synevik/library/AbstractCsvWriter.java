/*
 * Base for CSV writers over a Writer: subclasses format each row in writeNext, and the bulk
 * methods feed rows to it, some through CsvWriterHelper. Bulk write failures are stored in the
 * volatile writeException instead of being thrown, and close flushes before it closes.
 */
package com.synevik.library;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

public abstract class AbstractCsvWriter implements CsvWriterApi {
  public final Writer writer;
  public volatile IOException writeException;
  public String lineSeparator;

  public abstract void writeNext(final String[] nextLine, boolean applyQuotesToAll,
      Appendable appendable) throws IOException;

  public AbstractCsvWriter(final Writer writer, String lineSeparator) {
    this.writer = writer;
    this.lineSeparator = lineSeparator;
  }

  @Override
  public void writeAll(final Iterable allLines) {
    CsvWriterHelper.writeAll(this, allLines);
  }

  // An IOException stops writing and is kept in writeException.
  @Override
  public void writeAllQuoted(final Iterable<String[]> allLinesStream, final boolean applyQuotesToAll) {
    // One builder of 1024 chars (64 * 16) serves every row, and resetting its length after each
    // writeNext keeps rows from piling up in it.
    StringBuilder appendable = new StringBuilder(64 * 16);

    try {
      for (String[] line : allLinesStream) {
        writeNext(line, applyQuotesToAll, appendable);
        appendable.setLength(0);
      }
    } catch (IOException e) {
      writeException = e;
    }
  }

  public void writeAllList(final List allLines) {
    CsvWriterHelper.writeAllList(this, allLines);
  }

  /**
   * Flushes the writer.
   */
  @Override
  public void flush() throws IOException {
    writer.flush();
  }

  /**
   * Flushes the writer and closes it.
   */
  @Override
  public void close() throws IOException {
    flush();
    writer.close();
  }
}
