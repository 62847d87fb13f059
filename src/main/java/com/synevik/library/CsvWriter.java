/*
 * Writes rows of strings as delimited text, with the separator, quote and escape characters and
 * the line end fixed at construction (by default comma, double quote, double quote and a line
 * feed). writeNext builds one row in the given appendable and then writes that appendable's whole
 * text to the underlying writer. needsQuoting decides per field whether it is wrapped in quotes
 * and escaped, and isSpecialChar decides which characters get the escape prefix. A quote or escape
 * character of zero turns that feature off.
 */
package com.synevik.library;

import java.io.IOException;
import java.io.Writer;

public class CsvWriter extends AbstractCsvWriter {
    public final char escapeChar;
    public final char quoteChar;
    public final char separator;

    public CsvWriter(Writer writer) {
        this(writer, ',', '"', '"', "\n");
    }

    @Override
    public void writeNext(String[] line, boolean applyQuotesToAll, Appendable appendable) throws IOException {
        // A null row writes nothing, not even a line end.
        if (line != null) {
            for (int i = 0; i < line.length; i++) {
                if (i != 0) {
                    appendable.append(this.separator);
                }
                String nextElement = line[i];
                // A null field appends nothing, so it shows as an empty field between separators.
                if (nextElement != null) {
                    Boolean stringContainsSpecialCharacters = needsQuoting(nextElement);
                    appendQuote(applyQuotesToAll, appendable, stringContainsSpecialCharacters);
                    // Example with the defaults: a"b needs quoting and is written as "a""b"
                    // because the quote is escaped by a doubled quote, while plain abc stays abc
                    // unless applyQuotesToAll is set.
                    if (stringContainsSpecialCharacters.booleanValue()) {
                        appendEscaped(nextElement, appendable);
                    } else {
                        appendable.append(nextElement);
                    }
                    appendQuote(applyQuotesToAll, appendable, stringContainsSpecialCharacters);
                }
            }
            appendable.append(this.lineSeparator);
            // The appendable's entire text is written, so anything already in it before this row
            // goes out too.
            this.writer.write(appendable.toString());
        }
    }

    public final void appendQuote(boolean applyQuotesToAll, Appendable appendable, Boolean stringContainsSpecialCharacters) throws IOException {
        // Quotes go out when forced or when the field needs them, but never when quoteChar is
        // zero.
        if ((applyQuotesToAll || stringContainsSpecialCharacters.booleanValue()) && this.quoteChar != 0) {
            appendable.append(this.quoteChar);
        }
    }

    public void appendEscapedChar(Appendable appendable, char nextChar) throws IOException {
        if (this.escapeChar != 0 && isSpecialChar(nextChar)) {
            appendable.append(this.escapeChar);
        }
        appendable.append(nextChar);
    }

    public void appendEscaped(String nextElement, Appendable appendable) throws IOException {
        for (int j = 0; j < nextElement.length(); j++) {
            appendEscapedChar(appendable, nextElement.charAt(j));
        }
    }

    public boolean needsQuoting(String nextElement) {
        return !(nextElement.indexOf(this.quoteChar) == -1 && nextElement.indexOf(this.escapeChar) == -1 && nextElement.indexOf(this.separator) == -1 && !nextElement.contains("\n") && !nextElement.contains("\r"));
    }

    public boolean isSpecialChar(char nextChar) {
        // Without a quote character, separators and line feeds have to be escaped as well
        if (this.quoteChar == 0) {
            if (nextChar == this.quoteChar || nextChar == this.escapeChar || nextChar == this.separator || nextChar == 10) {
                return true;
            }
            return false;
        } else if (nextChar == this.quoteChar || nextChar == this.escapeChar) {
            return true;
        } else {
            return false;
        }
    }

    public CsvWriter(Writer writer, char separator, char quoteChar, char escapeChar, String lineEnd) {
        super(writer, lineEnd);
        this.escapeChar = escapeChar;
        this.quoteChar = quoteChar;
        this.separator = separator;
    }
}
