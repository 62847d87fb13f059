/*
 * Both helpers pass the rows to writeAllQuoted with every field quoted. The rows are cast without
 * a check, so each element must be a String[].
 */
package com.synevik.library;

import java.util.List;

/**
 * Writes all rows of a CSV writer, every field quoted.
 */
public final class CsvWriterHelper {

    private CsvWriterHelper() {
    }

    @SuppressWarnings("unchecked")
    public static void writeAll(CsvWriterApi writer, Iterable allLines) {
        writer.writeAllQuoted((Iterable<String[]>) allLines, true);
    }

    @SuppressWarnings("unchecked")
    public static void writeAllList(CsvWriterApi writer, List allLines) {
        writer.writeAllQuoted((Iterable<String[]>) allLines, true);
    }
}
