package com.synevik.library;

/**
 * A box type of an ISO media file: its four-character code.
 */
public final class FourCcType {

    public final String code;

    public FourCcType(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return code;
    }
}
