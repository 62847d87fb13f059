package com.synevik.library;

import java.io.IOException;
import java.io.Writer;
import java.util.List;

/**
 * Writes rows as CSV to a Writer: cells joined by commas, each escaped with CsvUtil.CsvEscaper
 * (quoted when it holds a comma, quote or line break), one row a line.
 */
public class x80 implements i0 {

    private final Writer writer;
    private final CsvUtil.CsvEscaper escaper = new CsvUtil.CsvEscaper();

    public x80(Writer writer) {
        this.writer = writer;
    }

    @Override
    public void a(List<String[]> rows) throws IOException {
        for (String[] row : rows) {
            writeRow(row);
        }
    }

    public void writeRow(String[] row) throws IOException {
        for (int i = 0; i < row.length; i++) {
            if (i > 0) {
                writer.write(',');
            }
            if (row[i] != null) {
                escaper.translate(row[i], writer);
            }
        }
        writer.write('\n');
    }

    @Override
    public void flush() throws IOException {
        writer.flush();
    }

    @Override
    public void close() throws IOException {
        writer.flush();
        writer.close();
    }
}
