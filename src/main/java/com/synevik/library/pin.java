package com.synevik.library;

/**
 * The  module's view ids under the short names its callers use; each field hands on to
 * the app's R entry named for what it is (the R8 name of the module's R class).
 */
public final class pin {
    public static final int resource_id_holder_id = com.elnevia.cjbem.pos.R.id.resource_id_holder_id;
    public static final int resource_ids8_id = com.elnevia.cjbem.pos.R.id.resource_ids8_id;
    public static final int video_poster_default = com.elnevia.cjbem.pos.R.drawable.video_poster_default;
    public static final int resource_ids9_flag = com.elnevia.cjbem.pos.R.bool.resource_ids9_flag;
    public static final int theme_style_name = com.elnevia.cjbem.pos.R.string.theme_style_name;
    public static final int dimen_ids_first = com.elnevia.cjbem.pos.R.dimen.dimen_ids_first;
    public static final int dimen_ids_second = com.elnevia.cjbem.pos.R.dimen.dimen_ids_second;
    public static final int dimen_ids_third = com.elnevia.cjbem.pos.R.dimen.dimen_ids_third;
    public static final int dimen_ids_fourth = com.elnevia.cjbem.pos.R.dimen.dimen_ids_fourth;
    public static final int holder_title_layout = com.elnevia.cjbem.pos.R.layout.holder_title_layout;
    public static final int holder_body_layout = com.elnevia.cjbem.pos.R.layout.holder_body_layout;
    public static final int holder_footer_layout = com.elnevia.cjbem.pos.R.layout.holder_footer_layout;
    public static final int holder_row_layout = com.elnevia.cjbem.pos.R.layout.holder_row_layout;
    public static final int holder_default_layout = com.elnevia.cjbem.pos.R.layout.holder_default_layout;
    public static final int holder_alternate_layout = com.elnevia.cjbem.pos.R.layout.holder_alternate_layout;

    private pin() {
    }
}
