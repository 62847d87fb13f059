package com.synevik.library;

/**
 * One column of a receipt line: its width in characters and its text.
 */
public class ColumnText {

    public final int width;
    public final String text;

    public ColumnText(int width, String text) {
        this.width = width;
        this.text = text == null ? "" : text;
    }

    public int getWidth() {
        return width;
    }

    public String getText() {
        return text;
    }
}
