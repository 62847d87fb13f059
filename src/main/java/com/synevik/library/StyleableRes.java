package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class StyleableRes {
    public static final int[] materialRadioButton = com.google.android.material.R.styleable.MaterialRadioButton;
    public static final int materialRadioButtonButtonTint = com.elnevia.cjbem.pos.R.color.material_radio_button_button_tint;
    public static final int materialRadioButtonUseMaterialThemeColors = com.google.android.material.R.styleable.MaterialRadioButton_useMaterialThemeColors;

    private StyleableRes() {
    }
}
