package com.synevik.library;

/**
 * An immutable sequence of bytes.
 */
public abstract class ByteString2 {

    public abstract byte byteAt(int index);

    public abstract int size();
}
