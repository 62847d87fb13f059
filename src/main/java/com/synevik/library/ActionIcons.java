package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ActionIcons {
    public static final int copy = com.elnevia.cjbem.pos.R.drawable.copy;
    public static final int copyLink = com.elnevia.cjbem.pos.R.drawable.copy_link;
    public static final int debug = com.elnevia.cjbem.pos.R.drawable.debug;
    public static final int download = com.elnevia.cjbem.pos.R.drawable.download;
    public static final int edit = com.elnevia.cjbem.pos.R.drawable.edit;
    public static final int endChat = com.elnevia.cjbem.pos.R.drawable.end_chat;
    public static final int filePicker = com.elnevia.cjbem.pos.R.drawable.file_picker;
    public static final int imagePicker = com.elnevia.cjbem.pos.R.drawable.image_picker;
    public static final int openLink = com.elnevia.cjbem.pos.R.drawable.open_link;
    public static final int previewImage = com.elnevia.cjbem.pos.R.drawable.preview_image;
    public static final int share = com.elnevia.cjbem.pos.R.drawable.share;

    private ActionIcons() {
    }
}
