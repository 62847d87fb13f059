package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class HcBools {
    public static final int hc_is_tablet = com.elnevia.cjbem.pos.R.bool.hc_is_tablet;

    private HcBools() {
    }
}
