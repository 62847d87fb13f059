/*
 * Turns one line of receipt markup into an array of PrintElement objects for an EscPosPrinter2. It
 * reads and updates the printer's shared PrinterStyle stack as formatting tags open and close, so
 * style carries over to later lines parsed with the same printer. An optional [C], [L] or [R]
 * prefix picks the alignment. On a one-column printer, a line holding only an img, barcode or
 * qrcode tag becomes a single element. Otherwise the text between tags becomes text elements in
 * the current style, and the line is padded with spaces for its alignment, with the printer's
 * margins adjusted and written back.
 */
package com.synevik.library;

import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosBarcodeException;
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosEncodingException;
import com.eldevio.pos.printer.modules.escpos.exceptions.EscPosParserException;

import java.util.Hashtable;

public class EscPosMarkupParser
{
    /**
     * Starts empty so that appending and the length sum work before any element exists.
     */
    public PrintElement [] elements = new PrintElement[0];

    public EscPosPrinter2 printer;

    /**
     * Parses one markup line into print elements and pads it with spaces for its alignment.
     */
    public EscPosMarkupParser(EscPosPrinter2 printer, String markup) throws EscPosParserException, EscPosBarcodeException, EscPosEncodingException
    {
        this.printer = printer;
        // The style object belongs to the printer, so every push and drop below outlives this
        // parser.
        PrinterStyle style = (printer.getStyle());

        String line = markup;
        String align = "";

        // Captured before any tag is read, so the left padding uses the style in effect at the
        // start of the line, while the right padding uses the style at its end.
        byte[] doubleStyle = style.getLastTextUnderline();
        byte[] normalStyle = style.getLastTextDoubleStrike();
        byte[] validColorText = style.getLastTextColor();
        byte[] invalidColorText = style.getLastTextReverseColor();

        // An optional [C], [L] or [R] prefix sets the alignment of the line
        if(markup.length() > 2 )
        {
            // The match ignores case, so [c] works too. Any other first three characters leave the
            // line whole with an empty alignment, which adds no padding.
            switch(markup.substring(0, 3).toUpperCase()) {
                case "[C]":
                case "[L]":
                case "[R]": {
                    // Example: "[r]Total" gives align "R" and line "Total".
                    align = markup.substring(1, 2).toUpperCase();
                    line = markup.substring(3);
                    break;
                }
            }
        }

        // The trimmed form is used only to detect a lone tag; text parsing below uses the
        // untrimmed line, so its leading and trailing spaces are printed.
        String trimmedLine = line.trim();
        boolean complete = false;

        // A line made of a single img, barcode or qrcode tag becomes one element
        if(this.printer.getColumnCount() == 1) {
            // The opening tag must be the first thing on the trimmed line.
            if(trimmedLine.indexOf("<") == 0 && trimmedLine.indexOf(">") > trimmedLine.indexOf("<")) {
                MarkupTag tag = new MarkupTag(trimmedLine.substring(trimmedLine.indexOf("<"), trimmedLine.indexOf(">")+1));
                String endTagText = "</" + tag.getTagName() + ">";
                switch (tag.getTagName()) {
                    case "img":
                    case "barcode":
                    case "qrcode":
                        // The trimmed line must also end with the matching close tag; otherwise
                        // the line falls through to ordinary text parsing.
                        if(!trimmedLine.substring(trimmedLine.length() - endTagText.length()).equals(endTagText))
                            tag = null;
                        break;
                    default:
                        tag = null;
                        break;
                }

                if(tag != null) switch (tag.getTagName()) {
                    case "img":
                        complete = true;
                        // The content is whatever lies between the first '>' and the close tag;
                        // for example "<barcode type='ean13'>123</barcode>" passes "123".
                        this.addImage(align, trimmedLine.substring(trimmedLine.indexOf(">") + 1, trimmedLine.length() - endTagText.length()));
                        break;
                    case "barcode":
                        complete = true;
                        this.addBarcode(align, tag.getAttributes(), trimmedLine.substring(trimmedLine.indexOf(">") + 1, trimmedLine.length() - endTagText.length()));
                        break;
                    case "qrcode":
                        complete = true;
                        this.addQrCode(align, tag.getAttributes(), trimmedLine.substring(trimmedLine.indexOf(">") + 1, trimmedLine.length() - endTagText.length()));
                        break;
                }
            }
        }

        // bkp marks where unread text starts; each pass emits the text up to the next '<' and then
        // handles one tag.
        if (!complete) {
            int bkp = 0;
            while (true) {

                int rightIndex = -1;
                int leftIndex = line.indexOf("<", bkp);
                if (leftIndex != -1)
                    rightIndex = line.indexOf(">", leftIndex);
                else
                    leftIndex = line.length();

                // The run before the next '<', or the rest of the line when no '<' remains, is
                // added in the current style; an empty run still adds an element.
                addText(line.substring(bkp, leftIndex));
                // When no '>' follows the '<', the loop stops here, and the text from that '<'
                // onward is not added.
                if (rightIndex == -1)
                    break;

                MarkupTag tag = new MarkupTag(line.substring(leftIndex, rightIndex + 1));

                // Only tags that PrinterStyle counts as text formatting change style and are
                // consumed whole.
                if(PrinterStyle.isTagTextFormat(tag.getTagName())) {
                    if (tag.isCloseTag()) {
                        switch (tag.getTagName()) {
                            // Closing tags drop what the matching opening pushed: an opening <u>
                            // pushes an underline and a double-strike value, and <font> pushes
                            // size, color and reverse color.
                            case "b": {
                                style.dropTextBold();
                                break;
                            }
                            case "u": {
                                style.dropTextUnderline();
                                style.dropTextDoubleStrike();
                                break;
                            }
                            case "font": {
                                style.dropTextSize();
                                style.dropTextColor();
                                style.dropTextReverseColor();

                                break;
                            }
                        }
                    } else {
                        switch (tag.getTagName()) {
                            case "b": {
                                style.addTextBold(EscPosConstants.TEXT_WEIGHT_BOLD);
                                break;
                            }
                            case "u": {
                                if (tag.hasAttribute("type")) {
                                    switch (tag.getAttribute("type")) {
                                        case "normal":
                                            style.addTextUnderline(EscPosConstants.TEXT_UNDERLINE_ON);
                                            // Re-pushes the current double-strike value, leaving
                                            // it unchanged but keeping one value per push so the
                                            // closing tag drops the right amount.
                                            style.addTextDoubleStrike(style.getLastTextDoubleStrike());
                                            break;
                                        case "double":
                                            style.addTextUnderline(style.getLastTextUnderline());
                                            style.addTextDoubleStrike(EscPosConstants.TEXT_DOUBLE_STRIKE_ON);
                                            break;
                                    }
                                } else {
                                    style.addTextUnderline(EscPosConstants.TEXT_UNDERLINE_ON);
                                    style.addTextDoubleStrike(style.getLastTextDoubleStrike());
                                }
                                break;
                            }
                            case "font": {
                                if (tag.hasAttribute("size")) {
                                    switch (tag.getAttribute("size")) {
                                        case "normal": { style.addTextSize(EscPosConstants.TEXT_SIZE_NORMAL); break; }
                                        case "tall":   { style.addTextSize(EscPosConstants.TEXT_SIZE_DOUBLE_HEIGHT); break; }
                                        case "wide":   { style.addTextSize(EscPosConstants.TEXT_SIZE_DOUBLE_WIDTH); break; }
                                        case "big":    { style.addTextSize(EscPosConstants.TEXT_SIZE_BIG); break; }
                                        case "medium": { style.addTextSize(EscPosConstants.TEXT_SIZE_MEDIUM); break; }
                                        // An unknown size falls back to normal.
                                        default:       { style.addTextSize(EscPosConstants.TEXT_SIZE_NORMAL); break; }
                                    }
                                } else {
                                    // With no size given, the current size is pushed again so
                                    // </font> still has one value to drop.
                                    style.addTextSize(style.getLastTextSize());
                                }

                                if (tag.hasAttribute("color")) {
                                    switch (tag.getAttribute("color")) {
                                        case "black":
                                        // An unknown color shares the black case: black text with
                                        // reverse off.
                                        default: { style.addTextColor(EscPosConstants.TEXT_COLOR_BLACK); style.addTextReverseColor(EscPosConstants.TEXT_COLOR_REVERSE_OFF); break; }
                                        case "bg-black": { style.addTextColor(EscPosConstants.TEXT_COLOR_BLACK); style.addTextReverseColor(EscPosConstants.TEXT_COLOR_REVERSE_ON); break; }
                                        case "red":   { style.addTextColor(EscPosConstants.TEXT_COLOR_RED); style.addTextReverseColor(EscPosConstants.TEXT_COLOR_REVERSE_OFF); break; }
                                        case "bg-red": { style.addTextColor(EscPosConstants.TEXT_COLOR_RED); style.addTextReverseColor(EscPosConstants.TEXT_COLOR_REVERSE_ON); break; }
                                    }
                                } else {
                                    style.addTextColor(style.getLastTextColor());
                                    style.addTextReverseColor(style.getLastTextReverseColor());
                                }
                                break;
                            }
                        }
                    }
                    // Parsing resumes just past the '>' of the consumed tag.
                    bkp = rightIndex + 1;
                } else {
                    // Any other tag is printed literally: only its '<' is emitted here, and the
                    // rest of the tag is read as plain text on the next pass.
                    addText("<");
                    bkp = leftIndex + 1;
                }
            }

            // Padding is the line width in characters minus the summed element lengths.
            int leftStick = printer.getWidthInChars();
            int marginLeft = printer.getMarginLeft();
            int marginRight = printer.getMarginRight();

            int elementsLength = 0;
            for(PrintElement element : this.elements) {
                elementsLength += element.length();
            }

            int leftSpace = 0;
            int rightSpace = 0;

            // Example with width 32 and 11 characters: "C" gives left floor(21/2)=10 and right 11;
            // "R" gives left 21; "L" gives right 21.
            switch (align) {
                case "R": {
                    leftSpace = (int) (leftStick - elementsLength);
                    break;
                }
                case "C": {
                    leftSpace = (int) Math.floor(((float) leftStick - elementsLength) / 2);
                    rightSpace = leftStick - elementsLength - leftSpace;
                    break;
                }
                case "L": {
                    rightSpace = (int) (leftStick - elementsLength);
                    break;
                }
            }

            // A positive left margin is reduced by one, and one extra space is added on the right.
            if (marginLeft > 0) {
                marginLeft -= 1;
                rightSpace += 1;
            }

            // A negative right margin is taken from the left padding. If fewer than one space is
            // left, the left padding is set to one and the rest is taken from the right: left 2
            // with margin -3 gives left 1 and right reduced by 2.
            if (marginRight < 0) {
                leftSpace += marginRight;

                if (leftSpace < 1) {
                    rightSpace += leftSpace - 1;
                    marginRight = 0;
                    leftSpace = 1;
                } else {
                    marginRight = 0;
                }
            }

            // An overflowing line moves its shortfall into the right margin: width 32 with 40
            // characters and "L" gives margin -8, and at the end this is stored on the printer for
            // the next line parsed with it.
            if (leftSpace < 0) {
                marginRight += leftSpace;
                leftSpace = 0;
            }

            if (rightSpace < 0) {
                marginRight += rightSpace;
                rightSpace = 0;
            }

            if (leftSpace > 0) {
                // The left padding goes first, in normal size and weight, with the color and
                // underline captured at the start of the line.
                prependStyledText(spaces(leftSpace), EscPosConstants.TEXT_SIZE_NORMAL, validColorText, invalidColorText, EscPosConstants.TEXT_WEIGHT_NORMAL, doubleStyle, normalStyle);
            }

            // The right padding is appended in normal size and weight, with the color and
            // underline still in effect after the line's tags.
            if(rightSpace > 0)
                addStyledText(spaces(rightSpace), EscPosConstants.TEXT_SIZE_NORMAL, style.getLastTextColor(), style.getLastTextReverseColor(), EscPosConstants.TEXT_WEIGHT_NORMAL, style.getLastTextUnderline(), style.getLastTextDoubleStrike());

            // Stores both margins on the printer, so the next line parsed with it starts from
            // these values.
            printer.setMarginLeft(marginLeft).setMarginRight(marginRight);
        }
    }

    /**
     * A count of zero or less returns an empty string.
     */
    public static String spaces(int numberOfSpaces) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < numberOfSpaces; i++) {
            stringBuilder.append(" ");
        }
        return stringBuilder.toString();
    }

    /**
     * Each call copies the array into a new one that is one slot longer, and returns this for
     * chaining.
     */
    public final EscPosMarkupParser addElement(PrintElement element) {
        PrintElement[] modifiedArray = new PrintElement[this.elements.length + 1];
        System.arraycopy(this.elements, 0, modifiedArray, 0, this.elements.length);
        modifiedArray[this.elements.length] = element;
        this.elements = modifiedArray;

        return this;
    }

    /**
     * Takes each value from the top of the printer's style stack.
     */
    public final EscPosMarkupParser addText(String text) {
        PrinterStyle style = printer.getStyle();
        return addStyledText(text, style.getLastTextSize(), style.getLastTextColor(), style.getLastTextReverseColor(), style.getLastTextBold(), style.getLastTextUnderline(), style.getLastTextDoubleStrike());
    }

    /**
     * The byte arrays go to TextElement2 in the order received; addText passes size, color,
     * reverse color, bold, underline and then double strike.
     */
    public final EscPosMarkupParser addStyledText(String text,
                                   byte[] textSizeStyle,
                                   byte[] validColor,
                                   byte[] invalidColor,
                                   byte[] alignmentStyle,
                                   byte[] boldStyle,
                                   byte[] underlineStyle) {

        // The printer's style is prepared before the element is built.
        printer.getStyle().prepareText();
        return addElement(new TextElement2(this, text, textSizeStyle, validColor, invalidColor, alignmentStyle, boldStyle, underlineStyle));
    }

    /**
     * Puts the element at index 0; the constructor uses this for left padding.
     */
    public final EscPosMarkupParser prependElement(PrintElement element) {
        PrintElement[] modifiedArray = new PrintElement[this.elements.length + 1];
        modifiedArray[0] = element;
        System.arraycopy(this.elements, 0, modifiedArray, 1, this.elements.length);
        this.elements = modifiedArray;

        return this;
    }

    public final EscPosMarkupParser prependStyledText(String text,
                                                 byte[] textSizeStyle,
                                                 byte[] validColor,
                                                 byte[] invalidColor,
                                                 byte[] alignmentStyle,
                                                 byte[] boldStyle,
                                                 byte[] underlineStyle) {
        return prependElement(new TextElement2(this, text, textSizeStyle, validColor, invalidColor, alignmentStyle, boldStyle , underlineStyle));
    }

    /**
     * BarcodeElement gets the tag's attributes and content as given, and its exceptions pass
     * through to the caller.
     */
    public final EscPosMarkupParser addBarcode(String align, Hashtable<String, String> attributes, String content) throws EscPosParserException, EscPosBarcodeException {
        return addElement(new BarcodeElement(this, align, attributes, content));
    }

    public final EscPosMarkupParser addQrCode(String align, Hashtable<String, String> attributes, String content) throws EscPosParserException, EscPosBarcodeException {
        return addElement(new QrCodeElement(this, align, attributes, content));
    }

    public final EscPosMarkupParser addImage(String align, String hexaImageContent) {
        return addElement(new ImageElement(this, align, hexaImageContent));
    }

    /**
     * Returns the field itself, not a copy.
     */
    public PrintElement[] getElements() {
        return this.elements;
    }

    public EscPosPrinter2 getPrinter() { return this.printer; }
}
