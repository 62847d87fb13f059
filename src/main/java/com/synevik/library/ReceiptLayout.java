package com.synevik.library;

import java.util.List;

/**
 * Text layout of a receipt by its characters per line only, for text built before a printer is
 * known; width 0 takes the default, 32 characters (58 mm paper).
 */
public class ReceiptLayout extends ReceiptLayout2 {

    public static final int DEFAULT_WIDTH = 32;

    public ReceiptLayout(int width) {
        super(203, 48, width > 0 ? width : DEFAULT_WIDTH);
    }

    /** A line of dashes across the paper. */
    public String getSeparator() {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < getLineWidth(); i++) {
            line.append('-');
        }
        return line.toString();
    }

    /** The columns laid out as formatColumns does. */
    public String columns(List<ColumnText> columns) {
        return formatColumns(columns);
    }
}
