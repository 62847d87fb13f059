package com.synevik.library;

public final class ResourceIds {
    public static final int ACTIVITY_STYLE_ID = 2130772001;

    private ResourceIds() {}

    // Members that callers name; each points at the R entry named for what it is.
    public static final int CHILDREN_ALPHA_TAG = com.elnevia.cjbem.pos.R.id.children_alpha_tag;
    public static final int amount_text = com.elnevia.cjbem.pos.R.id.amount_text;
    public static final int image_activity = com.elnevia.cjbem.pos.R.id.image_activity;
    public static final int note_text = com.elnevia.cjbem.pos.R.id.note_text;
    public static final int subtitle = com.elnevia.cjbem.pos.R.id.subtitle;
    public static final int time = com.elnevia.cjbem.pos.R.id.time;
    public static final int time_marker = com.elnevia.cjbem.pos.R.id.time_marker;
    public static final int timeline_cardView = com.elnevia.cjbem.pos.R.id.timeline_card_view;
    public static final int title = com.elnevia.cjbem.pos.R.id.title;
    // End of the members that callers name.
}
