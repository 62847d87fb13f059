/*
 * Holds one run of text together with its ESC/POS style byte arrays and the markup parser it came
 * with. length gives the columns the run takes, for laying out a line. print hands the text and
 * all six styles to the encoder in a single call.
 */
package com.synevik.library;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosConnectionException;
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosEncodingException;

/**
 * Text in one style (size, colour, reverse colour, weight, underline, double strike).
 */
public class TextElement2 implements PrintElement {

    /**
     * Stored here but not read by length or print.
     */
    public final EscPosMarkupParser parser;
    public final String text;
    public final byte[] textSize;
    public final byte[] textColor;
    public final byte[] textReverseColor;
    public final byte[] textBold;
    public final byte[] textUnderline;
    public final byte[] textDoubleStrike;

    public TextElement2(EscPosMarkupParser parser, String text, byte[] textSize, byte[] textColor,
                        byte[] textReverseColor, byte[] textBold, byte[] textUnderline,
                        byte[] textDoubleStrike) {
        this.parser = parser;
        this.text = text;
        this.textSize = textSize;
        this.textColor = textColor;
        this.textReverseColor = textReverseColor;
        this.textBold = textBold;
        this.textUnderline = textUnderline;
        this.textDoubleStrike = textDoubleStrike;
    }

    @Override
    public int length() {
        // Columns taken are the characters times the width factor of the size bytes: for example,
        // 5 characters with a factor of 2 take 10 columns.
        return text.length() * EscPosConstants.widthFactor(textSize);
    }

    @Override
    public void print(EscPosCharsetEncoding printer) throws EscPosEncodingException, EscPosConnectionException {
        // The style arrays are passed exactly as they were stored; the constructor keeps the
        // references and does not copy them.
        printer.printText(text, textSize, textColor, textReverseColor, textBold, textUnderline, textDoubleStrike);
    }
}
