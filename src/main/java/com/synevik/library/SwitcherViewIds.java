package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class SwitcherViewIds {
    public static final int error_icon = com.elnevia.cjbem.pos.R.id.error_icon;
    public static final int error_view = com.elnevia.cjbem.pos.R.id.error_view;
    public static final int loading = com.elnevia.cjbem.pos.R.id.loading;
    public static final int loading_view = com.elnevia.cjbem.pos.R.id.loading_view;

    private SwitcherViewIds() {
    }
}
