/*
 * A radio button that can tint its button from theme colors. The constructor wraps the context in
 * a theme overlay, then reads an explicit button tint and the useMaterialThemeColors flag. When
 * the view is attached and no other tint is set, the flag applies a theme-derived tint that is
 * built once and cached in materialTint. setUseMaterialThemeColors switches between that cached
 * tint and no tint.
 */
package com.synevik.library;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class MaterialRadioButton extends AppCompatRadioButton {

    /**
     * The rows match the colors array by index: enabled and checked, enabled and unchecked,
     * disabled and checked, disabled and unchecked. A negative id means that state must be absent.
     */
    public static final int[][] STATE_LIST = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    public static final int DEF_STYLE_RES = StyleRes.materialRadioButton;
    public boolean useMaterialThemeColors;
    /**
     * Stays null until theme colors are first requested, and is then reused.
     */
    public ColorStateList materialTint;

    public MaterialRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, AttrRes.radioButtonStyle);
    }

    public MaterialRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        // getContext below returns this wrapped context, so the attributes are read with the
        // overlay theme applied.
        super(ThemeOverlayHelper.wrap(context, attrs, defStyleAttr, DEF_STYLE_RES), attrs, defStyleAttr);
        Context context1 = this.getContext();
        TypedArray a =
                AttributeHelper.obtainStyledAttributes(
                        context1, attrs, StyleableRes.materialRadioButton, defStyleAttr, DEF_STYLE_RES);
        if (a.hasValue(StyleableRes.materialRadioButtonButtonTint)) {
            ButtonTintHelper.setButtonTintList(
                    this,
                    ResourceHelper.getColorStateList(context1, a, StyleableRes.materialRadioButtonButtonTint));
        }
        useMaterialThemeColors = a.getBoolean(StyleableRes.materialRadioButtonUseMaterialThemeColors, false);

        // The TypedArray must not be read after it is recycled.
        a.recycle();
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // The theme colors are read only on the first call, so a later theme change on the same
        // view is not picked up.
        if (materialTint == null) {
            int[][] states = STATE_LIST;
            int[] colors = new int[states.length];
            int materialColorSurface = ColorHelper.getColor(this, AttrRes.colorSurface);
            int materialColorOnSurface = ColorHelper.getColor(this, AttrRes.colorOnSurface);
            int materialColorPrimary = ColorHelper.getColor(this, AttrRes.colorPrimary);

            colors[0] =
                    ColorHelper.layer(materialColorSurface, materialColorPrimary, 1.0f);
            colors[1] =
                    ColorHelper.layer(
                            materialColorSurface,
                            materialColorOnSurface,
                            (float) 0.54);
            colors[2] =
                    ColorHelper.layer(
                            materialColorSurface,
                            materialColorOnSurface,
                            (float) 0.38);
            // This entry uses the same fraction as the one above, so a disabled button gets one
            // color whether it is checked or not.
            colors[3] =
                    ColorHelper.layer(
                            materialColorSurface, materialColorOnSurface, (float) 0.38);

            materialTint = new ColorStateList(states, colors);
        }

        return materialTint;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // If no other buttonTint has been set, then update the buttonTint.
        if (useMaterialThemeColors && ButtonTintHelper.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            ButtonTintHelper.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null removes the tint, including any explicit buttonTint read in the
            // constructor.
            ButtonTintHelper.setButtonTintList(this, null);
        }
    }
}
