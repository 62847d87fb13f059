package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class DrawableRes {
    public static final int inputBackground = com.elnevia.cjbem.pos.R.drawable.input_background;
    public static final int selectedInputBackground = com.elnevia.cjbem.pos.R.drawable.selected_input_background;

    private DrawableRes() {
    }
}
