package com.synevik.library;

/**
 * The SDK's fonts by role: primary for titles and items, secondary (light) for summaries. Both are
 * Latin subsets of DejaVu Sans (free licence).
 */
public final class FontRes {

    private FontRes() {
    }

    public static final int font_primary = com.elnevia.cjbem.pos.R.font.hc_font_primary;
    public static final int font_secondary = com.elnevia.cjbem.pos.R.font.hc_font_secondary;
}
