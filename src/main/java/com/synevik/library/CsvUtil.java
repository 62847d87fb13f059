package com.synevik.library;

import java.io.IOException;
import java.io.Writer;

public final class CsvUtil {
    private CsvUtil() {
    }

    /**
     * A cell holding any of these chars must be quoted.
     */
    public static final char[] specialChars = new char[]{',', '"', '\r', '\n'};
    public static final String quote = String.valueOf('"');
    public static final String doubleQuote = quote + quote;

    /**
     * Returns the chars that require a cell to be quoted.
     */
    public static char[] getSpecialChars() {
        return specialChars;
    }

    /**
     * Returns the csv quote char.
     */
    public static String getQuote() {
        return quote;
    }

    /**
     * Returns two quote chars, the escaped form of a quote.
     */
    public static String getDoubleQuote() {
        return doubleQuote;
    }


    /**
     * {@link TextTranslator} implementation that escapes a CSV cell value, quoting it
     * when it contains special chars.
     */
    public static class CsvEscaper extends TextTranslator {

        @Override
        public void translate(CharSequence in, Writer out) throws IOException {
            final String value = in.toString();
            // Example: a,b is written as "a,b", and say "hi" is written as "say ""hi""".
            if (StringHelper.containsNone(value, getSpecialChars())) {
                out.write(value);
            } else {
                out.write('"');
                out.write(StringHelper.replace(value, getQuote(), getDoubleQuote()));
                out.write('"');
            }
        }
    }

    /**
     * {@link TextTranslator} implementation that unescapes a quoted CSV cell value.
     */
    public static class CsvUnescaper extends TextTranslator {

        @Override
        public void translate(CharSequence in, Writer out) throws IOException {
            // Input not wrapped in quotes is written unchanged. An empty sequence throws from
            // charAt(0).
            if (in.charAt(0) != '"' || in.charAt(in.length() - 1) != '"') {
                out.write(in.toString());
                return;
            }
            final String value = in.subSequence(1, in.length() - 1).toString();
            // Doubled quotes are collapsed only when the inner text holds a special char. A quote
            // counts as special, so "a""b" becomes a"b.
            if (StringHelper.containsAny(value, getSpecialChars())) {
                out.write(StringHelper.replace(value, getDoubleQuote(), getQuote()));
            } else {
                out.write(value);
            }
        }
    }
}
