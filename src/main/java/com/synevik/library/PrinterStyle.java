/*
 * Keeps one stack per ESC/POS text attribute (size, colour, reverse colour, bold, underline,
 * double strike), each seeded with a base entry from EscPosConstants. An entry is added when a
 * formatting tag opens and dropped when it closes, and getLast* gives the top entry, the command
 * in force. A drop never removes the base entry, so extra closing tags fall back to the defaults
 * instead of emptying a stack. Add and drop methods return this, so calls chain.
 */
package com.synevik.library;

import java.util.ArrayList;
import java.util.List;

/**
 * The text style in force while a formatted text is parsed: each <b>, <u> or <font> tag pushes a
 * style and its closing tag pops it, so styles nest.
 */
public class PrinterStyle {

    /**
     * The encoder the formatted text goes through, handed on together with the style.
     */
    public final EscPosCharsetEncoding printer;

    /**
     * Lists used as stacks, with the last element as the top; each entry is raw command bytes.
     */
    private final List<byte[]> textSize = new ArrayList<>();
    private final List<byte[]> textColor = new ArrayList<>();
    private final List<byte[]> textReverseColor = new ArrayList<>();
    private final List<byte[]> textBold = new ArrayList<>();
    private final List<byte[]> textUnderline = new ArrayList<>();
    private final List<byte[]> textDoubleStrike = new ArrayList<>();

    /**
     * Every stack starts with exactly one entry, so last() never meets an empty list.
     */
    public PrinterStyle(EscPosCharsetEncoding printer) {
        this.printer = printer;
        textSize.add(EscPosConstants.TEXT_SIZE_NORMAL);
        textColor.add(EscPosConstants.TEXT_COLOR_BLACK);
        textReverseColor.add(EscPosConstants.TEXT_COLOR_REVERSE_OFF);
        textBold.add(EscPosConstants.TEXT_WEIGHT_NORMAL);
        textUnderline.add(EscPosConstants.TEXT_UNDERLINE_OFF);
        textDoubleStrike.add(EscPosConstants.TEXT_DOUBLE_STRIKE_OFF);
    }

    /** The tags that change the text style. */
    public static boolean isTagTextFormat(String tagName) {
        // Putting the constant first makes a null tag name give false.
        return "b".equals(tagName) || "u".equals(tagName) || "font".equals(tagName);
    }

    public EscPosCharsetEncoding getPrinter() {
        return printer;
    }

    /** Called before text is added with the current style; the style stays as it is. */
    public PrinterStyle prepareText() {
        return this;
    }

    /**
     * The top of a stack; relies on the stack never being empty.
     */
    private static byte[] last(List<byte[]> stack) {
        return stack.get(stack.size() - 1);
    }

    private static void drop(List<byte[]> stack) {
        // The base style always stays.
        if (stack.size() > 1) {
            stack.remove(stack.size() - 1);
        }
    }

    public byte[] getLastTextSize() { return last(textSize); }

    public byte[] getLastTextColor() { return last(textColor); }

    public byte[] getLastTextReverseColor() { return last(textReverseColor); }

    public byte[] getLastTextBold() { return last(textBold); }

    public byte[] getLastTextUnderline() { return last(textUnderline); }

    public byte[] getLastTextDoubleStrike() { return last(textDoubleStrike); }

    /**
     * Pushes without checking for repeats; each push needs its own matching drop to be undone.
     */
    public PrinterStyle addTextSize(byte[] style) { textSize.add(style); return this; }

    public PrinterStyle addTextColor(byte[] style) { textColor.add(style); return this; }

    public PrinterStyle addTextReverseColor(byte[] style) { textReverseColor.add(style); return this; }

    public PrinterStyle addTextBold(byte[] style) { textBold.add(style); return this; }

    public PrinterStyle addTextUnderline(byte[] style) { textUnderline.add(style); return this; }

    public PrinterStyle addTextDoubleStrike(byte[] style) { textDoubleStrike.add(style); return this; }

    public PrinterStyle dropTextSize() { drop(textSize); return this; }

    public PrinterStyle dropTextColor() { drop(textColor); return this; }

    public PrinterStyle dropTextReverseColor() { drop(textReverseColor); return this; }

    public PrinterStyle dropTextBold() { drop(textBold); return this; }

    public PrinterStyle dropTextUnderline() { drop(textUnderline); return this; }

    public PrinterStyle dropTextDoubleStrike() { drop(textDoubleStrike); return this; }
}
