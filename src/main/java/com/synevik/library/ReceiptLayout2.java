package com.synevik.library;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Size of a receipt printer (dots per inch, printable width in mm, characters per line) and the
 * layout of text lines on it: columns padded with spaces to the line width. Formatting tags in
 * the text (<b>, <font ...>) take no room on paper and are not counted.
 */
public class ReceiptLayout2 {

    public static final float INCH_TO_MM = 25.4f;

    public final int printerDpi;
    public final int printWidthInMm;
    public final int printerCharactersPerLine;

    public ReceiptLayout2(int printerDpi, int printWidthInMm, int printerCharactersPerLine) {
        this.printerDpi = printerDpi;
        this.printWidthInMm = printWidthInMm;
        this.printerCharactersPerLine = printerCharactersPerLine;
    }

    public int getPrinterDpi() {
        return printerDpi;
    }

    public int getPrintWidthInMm() {
        return printWidthInMm;
    }

    public int getPrinterCharactersPerLine() {
        return printerCharactersPerLine;
    }

    /** Characters on one line. */
    public int getLineWidth() {
        return printerCharactersPerLine;
    }

    /** Characters on one line, as the layout code calls it. */
    public int getWidth() {
        return printerCharactersPerLine;
    }

    public int mmToPx(float mm) {
        return Math.round(mm * ((float) printerDpi) / INCH_TO_MM);
    }

    /** Printable width in dots. */
    public int getPrintWidth() {
        return mmToPx(printWidthInMm);
    }

    /** The bitmap scaled to the printable width, keeping its proportions. */
    public Bitmap fitBitmap(Bitmap bitmap) {
        int width = getPrintWidth();
        if (bitmap == null || width <= 0 || bitmap.getWidth() == width) {
            return bitmap;
        }
        int height = Math.max(1, Math.round(bitmap.getHeight() * (float) width / bitmap.getWidth()));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The rendered receipt laid out for this printer: scaled to the printable width. */
    public Bitmap applyLayout(Bitmap bitmap) {
        return fitBitmap(bitmap);
    }

    /** Length of text on paper, without formatting tags. */
    public static int visibleLength(String text) {
        return text == null ? 0 : text.replaceAll("<[^>]*>", "").length();
    }

    public static String spaces(int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            builder.append(' ');
        }
        return builder.toString();
    }

    /** left at the start of the line and right at its end. */
    public String twoColumns(String left, String right) {
        int gap = getLineWidth() - visibleLength(left) - visibleLength(right);
        if (gap < 1) {
            // Too long for one line: right goes under left, at the end of the next line.
            return left + "\n" + spaces(Math.max(0, getLineWidth() - visibleLength(right))) + right;
        }
        return left + spaces(gap) + right;
    }

    public String threeColumns(String first, String second, String third) {
        return equalColumns(first, second, third);
    }

    public String fourColumns(String first, String second, String third, String fourth) {
        return equalColumns(first, second, third, fourth);
    }

    private String equalColumns(String... texts) {
        List<ColumnText> columns = new ArrayList<>();
        int width = getLineWidth() / texts.length;
        for (int i = 0; i < texts.length; i++) {
            // The last column takes what the division leaves over.
            int columnWidth = i == texts.length - 1 ? getLineWidth() - width * (texts.length - 1) : width;
            columns.add(new ColumnText(columnWidth, texts[i]));
        }
        return formatColumns(columns);
    }

    /**
     * The first column is left aligned and wraps over as many lines as its text needs; the others
     * are right aligned on the first line. Lines are joined with "\n".
     */
    public String formatColumns(List<ColumnText> columns) {
        if (columns.isEmpty()) {
            return "";
        }
        ColumnText first = columns.get(0);
        int firstWidth = Math.max(1, first.getWidth());
        String firstText = first.getText();
        List<String> firstLines = new ArrayList<>();
        while (firstText.length() > firstWidth) {
            firstLines.add(firstText.substring(0, firstWidth));
            firstText = firstText.substring(firstWidth);
        }
        firstLines.add(firstText);

        StringBuilder line = new StringBuilder(firstLines.get(0));
        line.append(spaces(Math.max(0, firstWidth - visibleLength(firstLines.get(0)))));
        for (int i = 1; i < columns.size(); i++) {
            ColumnText column = columns.get(i);
            String text = column.getText();
            int pad = column.getWidth() - visibleLength(text);
            // A column always keeps at least one space before it.
            line.append(spaces(Math.max(1, pad))).append(text);
        }
        StringBuilder result = new StringBuilder(line);
        for (int i = 1; i < firstLines.size(); i++) {
            result.append("\n").append(firstLines.get(i));
        }
        return result.toString();
    }
}
