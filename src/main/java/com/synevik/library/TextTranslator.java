package com.synevik.library;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;

/**
 * Translates a text into another form (escaping or unescaping), writing the result to a Writer.
 */
public abstract class TextTranslator {

    public abstract void translate(CharSequence in, Writer out) throws IOException;

    /** The translated text, or null for a null input. */
    public final String translate(CharSequence in) {
        if (in == null) {
            return null;
        }
        try {
            StringWriter writer = new StringWriter(in.length() * 2);
            translate(in, writer);
            return writer.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
