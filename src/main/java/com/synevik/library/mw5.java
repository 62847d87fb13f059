/*
 * Holds printer-module string resource ids under short field names; each field is a plain alias of
 * one R.string entry of the app, so reading it gives the same id as that entry. There is no logic
 * and no instance state.
 */
package com.synevik.library;

/**
 * The printer module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class mw5 {
    public static final int f = com.elnevia.cjbem.pos.R.string.printer_remove_cancel;
    public static final int o = com.elnevia.cjbem.pos.R.string.printer_load_failed;
    /**
     * t, u and f together cover printer removal: the action, the dialog title and its cancel
     * label.
     */
    public static final int t = com.elnevia.cjbem.pos.R.string.printer_remove;
    public static final int u = com.elnevia.cjbem.pos.R.string.printer_remove_title;
    public static final int w = com.elnevia.cjbem.pos.R.string.printer_duplicate_message;
    public static final int x = com.elnevia.cjbem.pos.R.string.printer_duplicate_title;
    public static final int y = com.elnevia.cjbem.pos.R.string.printer_choose_what_to_print;
    public static final int z = com.elnevia.cjbem.pos.R.string.printer_mode_image;
    public static final int D = com.elnevia.cjbem.pos.R.string.printer_enter_host;
    public static final int F = com.elnevia.cjbem.pos.R.string.printer_enter_name;
    public static final int G = com.elnevia.cjbem.pos.R.string.printer_cancel;
    public static final int P = com.elnevia.cjbem.pos.R.string.printer_please_wait;
    /**
     * Aliases the same entry as o, so either name gives the printer_load_failed id.
     */
    public static final int R = com.elnevia.cjbem.pos.R.string.printer_load_failed;
    public static final int S = com.elnevia.cjbem.pos.R.string.printer_default_video;
    public static final int V = com.elnevia.cjbem.pos.R.string.printer_auto_print_off;
    public static final int m0 = com.elnevia.cjbem.pos.R.string.printer_usb_not_found;
    public static final int n0 = com.elnevia.cjbem.pos.R.string.printer_no_business;
    public static final int s0 = com.elnevia.cjbem.pos.R.string.printer_mode_text;
    public static final int y0 = com.elnevia.cjbem.pos.R.string.printer_add;

    /**
     * The private constructor keeps the class from being instantiated from outside; only its
     * constants are used.
     */
    private mw5() {
    }
}
