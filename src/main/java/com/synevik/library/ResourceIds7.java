package com.synevik.library;

/**
 * The views of a customer card (layout customer_item, CustomerListAdapter) under the names its
 * callers use; each field points at the app's R entry (twin of {@link CustomerIds}).
 */
public final class ResourceIds7 {
    public static final int name = com.elnevia.cjbem.pos.R.id.customer_name;
    public static final int phone = com.elnevia.cjbem.pos.R.id.customer_number;
    public static final int avatar = com.elnevia.cjbem.pos.R.id.customer_avatar;
    public static final int card = com.elnevia.cjbem.pos.R.id.customer_card;
    public static final int labels = com.elnevia.cjbem.pos.R.id.customer_labels;

    // The views of the progress list content (ProgressListBinding).
    public static final int recyclerView = com.elnevia.cjbem.pos.R.id.recycler_view;
    public static final int cardView = com.elnevia.cjbem.pos.R.id.card_view;
    public static final int cardText = com.elnevia.cjbem.pos.R.id.card_text;
    public static final int progressBar = com.elnevia.cjbem.pos.R.id.progress_bar;
    public static final int messageLayout = com.elnevia.cjbem.pos.R.id.message_layout;
    public static final int messageImage = com.elnevia.cjbem.pos.R.id.message_image;
    public static final int messageText = com.elnevia.cjbem.pos.R.id.message_text;
    public static final int actionButton = com.elnevia.cjbem.pos.R.id.action_button;

    private ResourceIds7() {
    }
}
