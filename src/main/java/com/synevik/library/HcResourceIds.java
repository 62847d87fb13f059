/*
 * Gives the app's view ids short names in this package: each public static field holds the int of
 * one com.elnevia.cjbem.pos.R.id entry, mostly the camel-case form of the snake-case resource
 * name, so code here can refer to the app's views through this class.
 */
package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class HcResourceIds {
    /**
     * The values are copied from R.id, where one id name used in several layouts yields one int,
     * so a field matches a view with that id in any layout.
     */
    public static final int bottomBar = com.elnevia.cjbem.pos.R.id.bottom_bar;
    public static final int contentContainer = com.elnevia.cjbem.pos.R.id.content_container;
    public static final int contentLayout = com.elnevia.cjbem.pos.R.id.content_layout;
    public static final int fragmentContainer = com.elnevia.cjbem.pos.R.id.fragment_container;
    public static final int hc_avatar = com.elnevia.cjbem.pos.R.id.hc_avatar;
    public static final int hc_card_group_chat_message = com.elnevia.cjbem.pos.R.id.hc_card_group_chat_message;
    public static final int hc_date_text = com.elnevia.cjbem.pos.R.id.hc_date_text;
    public static final int hc_group_chat_message_container = com.elnevia.cjbem.pos.R.id.hc_group_chat_message_container;
    public static final int hc_ic_container = com.elnevia.cjbem.pos.R.id.hc_ic_container;
    public static final int hc_no_avatar_space = com.elnevia.cjbem.pos.R.id.hc_no_avatar_space;
    public static final int hc_sent_status = com.elnevia.cjbem.pos.R.id.hc_sent_status;
    public static final int hc_text_author = com.elnevia.cjbem.pos.R.id.hc_text_author;
    public static final int hc_text_group_chat_time = com.elnevia.cjbem.pos.R.id.hc_text_group_chat_time;
    public static final int hc_text_re = com.elnevia.cjbem.pos.R.id.hc_text_re;
    public static final int hc_updated_status = com.elnevia.cjbem.pos.R.id.hc_updated_status;
    public static final int image = com.elnevia.cjbem.pos.R.id.image;
    public static final int leftIcon = com.elnevia.cjbem.pos.R.id.left_icon;
    public static final int main_message_container = com.elnevia.cjbem.pos.R.id.main_message_container;
    public static final int popupCard = com.elnevia.cjbem.pos.R.id.popup_card;
    public static final int progressBar = com.elnevia.cjbem.pos.R.id.progress_bar;
    public static final int rightIcon = com.elnevia.cjbem.pos.R.id.right_icon;
    public static final int senderName = com.elnevia.cjbem.pos.R.id.sender_name;
    public static final int text = com.elnevia.cjbem.pos.R.id.text;
    public static final int timestamp = com.elnevia.cjbem.pos.R.id.timestamp;
    /**
     * toolBar and toolbar are two distinct fields pointing at two different entries, tool_bar and
     * toolbar, so a lookup with one does not find a view declared with the other.
     */
    public static final int toolBar = com.elnevia.cjbem.pos.R.id.tool_bar;
    public static final int toolbar = com.elnevia.cjbem.pos.R.id.toolbar;

    /**
     * Private and empty: the class is only a holder of static ids and is never instantiated.
     */
    private HcResourceIds() {
    }
}
