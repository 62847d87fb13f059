package com.synevik.library;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;

public class FontWeightHelper {

    /**
     * Apply the font weight adjustment to a typeface.
     *
     * @param configuration The configuration.
     * @param typeface The source typeface.
     * @return The adjusted typeface, or null if no adjustment applies.
     */
    public static Typeface applyWeightAdjustment(
            Configuration configuration, Typeface typeface) {
        // Adjusts only on API 31 (S) and later, and only when an adjustment is set and nonzero and
        // a typeface is given; every other case returns null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                configuration.fontWeightAdjustment != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED
                && configuration.fontWeightAdjustment != 0 &&
                typeface != null) {
            // Clamped to the 1 to 1000 weight range; for example, weight 700 plus 400 gives 1000,
            // not 1100.
            int newWeight = MathHelper.clamp(typeface.getWeight()
                    + configuration.fontWeightAdjustment, 1, 1000);
            return Typeface.create(typeface, newWeight, typeface.isItalic());
        }
        return null;
    }

    /**
     * Apply the font weight adjustment to a typeface.
     *
     * @param typeface The source typeface.
     * @return The adjusted typeface, or null if no adjustment applies.
     */
    public static Typeface applyContextWeightAdjustment(
            Context context, Typeface typeface) {
        return applyWeightAdjustment(context.getResources().getConfiguration(), typeface);
    }

    private FontWeightHelper() { }
}
