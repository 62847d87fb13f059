package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class BottomSheetIds {
    public static final int bottomSheet = com.elnevia.cjbem.pos.R.id.bottom_sheet;
    public static final int bottomSheetContainer = com.elnevia.cjbem.pos.R.id.bottom_sheet_container;
    public static final int bottom_sheet = com.elnevia.cjbem.pos.R.id.bottom_sheet;
    public static final int designBottomSheet = com.elnevia.cjbem.pos.R.id.design_bottom_sheet;
    public static final int design_bottom_sheet = com.elnevia.cjbem.pos.R.id.design_bottom_sheet;

    private BottomSheetIds() {
    }
}
