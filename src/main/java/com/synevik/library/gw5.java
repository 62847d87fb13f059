package com.synevik.library;

/**
 * The core module's strings under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class gw5 {
    public static final int a = com.elnevia.cjbem.pos.R.string.core_tax_gst;
    public static final int b = com.elnevia.cjbem.pos.R.string.core_tax_tax;
    public static final int c = com.elnevia.cjbem.pos.R.string.core_tax_vat;

    private gw5() {
    }
}
