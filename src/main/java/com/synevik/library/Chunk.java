package com.synevik.library;

import java.nio.ByteBuffer;

/**
 * A typed chunk of an image file that writes its payload to a buffer.
 */
public abstract class Chunk {

    public final String type;

    protected Chunk(String type) {
        this.type = type;
    }

    public abstract void writeTo(ByteBuffer out);
}
