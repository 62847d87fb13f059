/*
 * Abstract base for MessageBase types that declares copying, cloning, unknown-field access, parser
 * and descriptor lookup, and writing to a CodedOutput as final methods. Because every one of these
 * overrides is final, subclasses cannot replace any of them.
 */
package com.synevik.library;

import java.io.IOException;

public abstract class AbstractMessageBase implements MessageBase {
    @Override
    public final MessageBase copyMessage() {
        throw null;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw null;
    }

    @Override
    public final ByteString2 getUnknownFields() {
        throw null;
    }

    @Override
    public final DescriptorInfo getParser() {
        throw null;
    }

    @Override
    public final DescriptorInfo getDescriptor() {
        throw null;
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        throw null;
    }
}
