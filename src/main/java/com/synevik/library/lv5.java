package com.synevik.library;

/**
 * The inventory module's menus under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class lv5 {
    public static final int a = com.elnevia.cjbem.pos.R.menu.menu_inventory_main;

    private lv5() {
    }
}
