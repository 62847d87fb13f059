package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class AttrRes {
    public static final int colorOnSurface = com.elnevia.cjbem.pos.R.color.color_on_surface;
    public static final int colorPrimary = com.elnevia.cjbem.pos.R.color.color_primary;
    public static final int colorSurface = com.elnevia.cjbem.pos.R.color.color_surface;
    public static final int radioButtonStyle = androidx.appcompat.R.attr.radioButtonStyle;

    private AttrRes() {
    }
}
