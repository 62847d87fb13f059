package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class SectionDrawables {
    public static final int collapsedIcon = com.elnevia.cjbem.pos.R.drawable.collapsed_icon;
    public static final int expandedIcon = com.elnevia.cjbem.pos.R.drawable.expanded_icon;

    private SectionDrawables() {
    }
}
