package com.synevik.library;

/**
 * The builder of ProtoMessage3 under its obfuscated name; made by the message itself (NEW_BUILDER),
 * the argument is the generated code's unused marker.
 */
public final class jzb extends l2b implements ceb {
    public jzb(Object marker) {
        super(ProtoMessage3.getDefaultInstance());
    }
}
