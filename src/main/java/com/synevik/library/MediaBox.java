package com.synevik.library;

import java.nio.ByteBuffer;

/**
 * A box of an ISO media file that describes itself and writes its body.
 */
public abstract class MediaBox {

    public final FourCcType type;

    public MediaBox(FourCcType type) {
        this.type = type;
    }

    /** Appends the box type; subclasses append their fields after it. */
    public void describe(StringBuilder displayStr) {
        displayStr.append(type);
    }

    public abstract void writeBody(ByteBuffer byteBuffer);
}
