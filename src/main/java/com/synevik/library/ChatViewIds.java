package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ChatViewIds {
    public static final int action_button = com.elnevia.cjbem.pos.R.id.action_button;
    public static final int container = com.elnevia.cjbem.pos.R.id.container;
    public static final int footer_layout = com.elnevia.cjbem.pos.R.id.footer_layout;
    public static final int footer_text = com.elnevia.cjbem.pos.R.id.footer_text;
    public static final int leading_image = com.elnevia.cjbem.pos.R.id.leading_image;
    public static final int recycler_view = com.elnevia.cjbem.pos.R.id.recycler_view;
    public static final int subtitle_text = com.elnevia.cjbem.pos.R.id.subtitle_text;
    public static final int title_text = com.elnevia.cjbem.pos.R.id.title_text;
    public static final int trailing_image = com.elnevia.cjbem.pos.R.id.trailing_image;

    private ChatViewIds() {
    }
}
