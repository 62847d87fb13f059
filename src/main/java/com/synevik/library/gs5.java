package com.synevik.library;

/**
 * Material's view ids under the short name their callers use: f is the frame of a bottom sheet
 * dialog's sheet.
 */
public final class gs5 {
    public static final int f = com.google.android.material.R.id.design_bottom_sheet;

    private gs5() {
    }
}
