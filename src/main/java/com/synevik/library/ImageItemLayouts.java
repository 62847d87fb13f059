package com.synevik.library;

/**
 * Resource ids under the names its callers use; each field points at the
 * app's R entry named for what it is.
 */
public final class ImageItemLayouts {
    public static final int imageItem = com.elnevia.cjbem.pos.R.layout.image_item;

    private ImageItemLayouts() {
    }
}
