package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class MenuIds {
    public static final int menu_add_entry = com.elnevia.cjbem.pos.R.menu.menu_add_entry;

    private MenuIds() {
    }
}
