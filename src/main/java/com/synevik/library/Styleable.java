package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class Styleable {
    public static final int[] HcMessageView = com.elnevia.cjbem.pos.R.styleable.HcMessageView;
    public static final int HcMessageView_emojiTextSize = com.elnevia.cjbem.pos.R.styleable.HcMessageView_emojiTextSize;
    public static final int HcMessageView_fontFamily = com.elnevia.cjbem.pos.R.styleable.HcMessageView_fontFamily;
    public static final int HcMessageView_textSize = com.elnevia.cjbem.pos.R.styleable.HcMessageView_textSize;

    private Styleable() {
    }
}
