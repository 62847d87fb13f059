package com.synevik.library;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes ESC/POS commands to a printer's stream: images, line feeds, paper cuts and raw bytes.
 */
public class EscPosPrinter {

    /** FULL cuts the paper through, PART leaves a point uncut. */
    public enum CutMode {
        FULL(48),
        PART(49);

        public final int value;

        CutMode(int value) {
            this.value = value;
        }
    }

    public final OutputStream outputStream;

    public EscPosPrinter(OutputStream outputStream) {
        this.outputStream = outputStream;
    }

    public EscPosPrinter write(byte[] bytes, int offset, int length) throws IOException {
        outputStream.write(bytes, offset, length);
        outputStream.flush();
        return this;
    }

    public EscPosPrinter write(int b) throws IOException {
        outputStream.write(b);
        return this;
    }

    /** Prints the image with the command the wrapper makes. */
    public EscPosPrinter print(PrintJobResult<Object> wrapper, PrintableImage image) throws IOException {
        byte[] bytes = wrapper.getBytes(image);
        return write(bytes, 0, bytes.length);
    }

    /** Feeds the paper by lines (ESC d n). */
    public EscPosPrinter feed(int lines) throws IOException {
        if (lines < 1 || lines > 255) {
            throw new IllegalArgumentException("lines must be between 1 and 255");
        }
        byte[] bytes = {0x1b, 'd', (byte) lines};
        return write(bytes, 0, bytes.length);
    }

    /** Cuts the paper (GS V m). */
    public EscPosPrinter cut(CutMode mode) throws IOException {
        byte[] bytes = {0x1d, 'V', (byte) mode.value};
        return write(bytes, 0, bytes.length);
    }

    public void close() throws IOException {
        outputStream.close();
    }
}
