package com.synevik.library;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * Escapes text code point by code point: escape() writes the escape of one code point, or says it leaves it.
 */
public abstract class CodePointEscaper {

    /** Writes the escape of the code point and gives true, or gives false to leave it as it is. */
    public abstract boolean escape(int codePoint, Writer out) throws IOException;

    public String translate(CharSequence input) {
        if (input == null) {
            return null;
        }
        StringWriter out = new StringWriter(input.length() * 2);
        try {
            for (int i = 0; i < input.length(); ) {
                int codePoint = Character.codePointAt(input, i);
                if (!escape(codePoint, out)) {
                    out.write(Character.toChars(codePoint));
                }
                i += Character.charCount(codePoint);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toString();
    }
}
