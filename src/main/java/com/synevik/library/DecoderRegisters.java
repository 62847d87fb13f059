package com.synevik.library;

/**
 * Scratch registers a MessageSchema decodes bytes with.
 */
public final class DecoderRegisters {

    public int int1;
    public long long1;
    public Object object1;
}
