package com.synevik.library;

import java.util.Arrays;

/**
 * protobuf's LiteralByteString under the measurement internals' obfuscated name: the byte string
 * that holds its bytes in {@code e} (LazyProto reads their count from it).
 */
public final class v2c extends n3c {
    public final byte[] e;

    public v2c(byte[] e) {
        this.e = e;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof v2c && Arrays.equals(e, ((v2c) other).e);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(e);
    }
}
