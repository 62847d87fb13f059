package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class SheetIds {
    public static final int bottom_sheet = com.elnevia.cjbem.pos.R.id.bottom_sheet;

    private SheetIds() {
    }
}
