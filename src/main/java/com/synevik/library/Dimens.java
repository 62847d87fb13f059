package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class Dimens {
    public static final int listSpacing = com.elnevia.cjbem.pos.R.dimen.list_spacing;
    public static final int messageEmojiTextSize = com.elnevia.cjbem.pos.R.dimen.message_emoji_text_size;
    public static final int messagePadding = com.elnevia.cjbem.pos.R.dimen.message_padding;
    public static final int messageTextSize = com.elnevia.cjbem.pos.R.dimen.message_text_size;

    private Dimens() {
    }
}
