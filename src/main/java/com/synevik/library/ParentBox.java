package com.synevik.library;

/**
 * A media-file box that holds other boxes; it knows its type.
 */
public class ParentBox {

    public final FourCcType type;

    public ParentBox(FourCcType type) {
        this.type = type;
    }
}
