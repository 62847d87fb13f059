package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class StyleRes {
    public static final int materialRadioButton = com.elnevia.cjbem.pos.R.id.material_radio_button;

    private StyleRes() {
    }
}
