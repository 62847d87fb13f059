package com.synevik.library;

/**
 * The size of the printer a barcode is made for.
 */
public interface EscPosPrinterConfig {

    int mmToPx(float mm);

    /** Printable width in dots. */
    int getPrintWidth();
}
