package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ColorRes3 {
    public static final int collapsedSectionColor = com.elnevia.cjbem.pos.R.color.collapsed_section_color;
    public static final int expandedSectionColor = com.elnevia.cjbem.pos.R.color.expanded_section_color;
    public static final int hintText = com.elnevia.cjbem.pos.R.color.hint_text;
    public static final int primaryText = com.elnevia.cjbem.pos.R.color.primary_text;
    public static final int stockText = com.elnevia.cjbem.pos.R.color.stock_text;
    public static final int unitText = com.elnevia.cjbem.pos.R.color.unit_text;

    private ColorRes3() {
    }
}
