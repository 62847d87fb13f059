package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class HcDimens {
    public static final int hc_toolbar_avatar_offset = com.elnevia.cjbem.pos.R.dimen.hc_toolbar_avatar_offset;
    public static final int hc_toolbar_avatar_size = com.elnevia.cjbem.pos.R.dimen.hc_toolbar_avatar_size;

    private HcDimens() {
    }
}
