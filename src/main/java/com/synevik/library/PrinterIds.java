package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class PrinterIds {
    public static final int auto_print = com.elnevia.cjbem.pos.R.id.auto_print;
    public static final int icon = com.elnevia.cjbem.pos.R.id.icon;
    public static final int printer_details = com.elnevia.cjbem.pos.R.id.printer_details;
    public static final int printer_name = com.elnevia.cjbem.pos.R.id.printer_name;

    private PrinterIds() {
    }
}
