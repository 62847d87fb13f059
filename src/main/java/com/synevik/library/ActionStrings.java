package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ActionStrings {
    public static final int copy = com.elnevia.cjbem.pos.R.string.copy;
    public static final int copyLink = com.elnevia.cjbem.pos.R.string.copy_link;
    public static final int debug = com.elnevia.cjbem.pos.R.string.debug;
    public static final int download = com.elnevia.cjbem.pos.R.string.download;
    public static final int edit = com.elnevia.cjbem.pos.R.string.edit;
    public static final int endChat = com.elnevia.cjbem.pos.R.string.end_chat;
    public static final int filePicker = com.elnevia.cjbem.pos.R.string.file_picker;
    public static final int imagePicker = com.elnevia.cjbem.pos.R.string.image_picker;
    public static final int openLink = com.elnevia.cjbem.pos.R.string.open_link;
    public static final int previewImage = com.elnevia.cjbem.pos.R.string.preview_image;
    public static final int share = com.elnevia.cjbem.pos.R.string.share;

    private ActionStrings() {
    }
}
