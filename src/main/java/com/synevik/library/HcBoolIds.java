package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class HcBoolIds {
    public static final int rtlEnabled = com.elnevia.cjbem.pos.R.bool.rtl_enabled;

    private HcBoolIds() {
    }
}
