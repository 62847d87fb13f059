package com.synevik.library;

/**
 * The SDK's font resources: primary is its text font (a Latin subset of DejaVu Sans, free
 * licence).
 */
public final class FontResources {

    private FontResources() {
    }

    public static final int primary = com.elnevia.cjbem.pos.R.font.hc_font_primary;
}
