package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class PrinterLayouts {
    public static final int item_printer_home = com.elnevia.cjbem.pos.R.layout.item_printer_home;

    private PrinterLayouts() {
    }
}
