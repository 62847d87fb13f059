package com.synevik.library;

/** Layout resources under the names their bindings use; each field points at the app's R entry. */
public final class LayoutResources {

    /** The header with a title, icons at both ends and two rows of tabs (TabsLayoutBinding). */
    public static final int tabsLayout = com.elnevia.cjbem.pos.R.layout.tabs_layout;

    private LayoutResources() {
    }
}
