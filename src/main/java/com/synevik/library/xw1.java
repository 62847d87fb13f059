/*
 * Pairs an encoding name with a byte array and compares both by content, so two payloads whose
 * bytes match in different arrays are equal and hash alike.
 */
package com.synevik.library;

import java.util.Arrays;

/**
 * The encoded payload a {@link LogEvent2} carries: the name of its encoding and its bytes.
 */
public final class xw1 {
    private final String encoding;
    private final byte[] bytes;

    /**
     * Keeps the caller's array itself, not a copy, so later writes to it, or to the array getBytes
     * returns, change equals and hashCode.
     */
    public xw1(String encoding, byte[] bytes) {
        if (encoding == null) {
            throw new NullPointerException("encoding is null");
        }
        if (bytes == null) {
            throw new NullPointerException("bytes is null");
        }
        this.encoding = encoding;
        this.bytes = bytes;
    }

    public String getEncoding() {
        return encoding;
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof xw1)) {
            return false;
        }
        xw1 other = (xw1) o;
        return encoding.equals(other.encoding) && Arrays.equals(bytes, other.bytes);
    }

    @Override
    public int hashCode() {
        // Mixes the encoding's hash with 1000003 and XORs in the content hash of the bytes.
        return (encoding.hashCode() ^ 1000003) * 1000003 ^ Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "EncodedPayload{encoding=" + encoding + ", bytes=[" + bytes.length + " bytes]}";
    }
}
