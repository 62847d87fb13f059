package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ImageItemIds {
    public static final int capture_view = com.elnevia.cjbem.pos.R.id.capture_view;
    public static final int image_view = com.elnevia.cjbem.pos.R.id.image_view;
    public static final int img_image = com.elnevia.cjbem.pos.R.id.img_image;
    public static final int tv_num = com.elnevia.cjbem.pos.R.id.tv_num;
    public static final int v_group = com.elnevia.cjbem.pos.R.id.v_group;

    private ImageItemIds() {
    }
}
