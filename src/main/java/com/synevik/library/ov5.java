package com.synevik.library;

/**
 * The receipt module's menus under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class ov5 {
    public static final int a = com.elnevia.cjbem.pos.R.menu.menu_receipt;
    public static final int b = com.elnevia.cjbem.pos.R.menu.menu_recipe_manager;

    private ov5() {
    }
}
