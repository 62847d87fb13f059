package com.synevik.library;

/**
 * The character set text is sent in: its Java name and the printer's code page number (ESC t n).
 */
public class PrinterCharset {

    public final String charsetName;
    public final int charsetId;

    public PrinterCharset(String charsetName, int charsetId) {
        this.charsetName = charsetName;
        this.charsetId = charsetId;
    }

    public String getCharsetName() {
        return charsetName;
    }

    public int getCharsetId() {
        return charsetId;
    }

    public byte[] getCommand() {
        return new byte[]{0x1b, 't', (byte) charsetId};
    }
}
