package com.synevik.library;

/** Font resources of the help chat's views: the toolbar avatars' initials use the primary font. */
public final class HcFonts {

    private HcFonts() {
    }

    public static final int hc_avatar_font = com.elnevia.cjbem.pos.R.font.hc_font_primary;
}
