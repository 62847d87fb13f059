package com.synevik.library;

import java.nio.ByteBuffer;

/**
 * A full box of an ISO media file: its payload starts with a version byte and three flag bytes.
 */
public abstract class BaseBox {

    public final FourCcType type;
    public int version;
    public int flags;

    public BaseBox(FourCcType type) {
        this.type = type;
    }

    /** Writes the version and the flags as one int. */
    public void writePayload(ByteBuffer buffer) {
        buffer.putInt((version & 0xff) << 24 | (flags & 0xffffff));
    }
}
