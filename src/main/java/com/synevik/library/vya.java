package com.synevik.library;

/**
 * firebase-encoders' AtProtobuf builder under its obfuscated name: a(tag) sets the field's protobuf
 * tag, b() builds the ProtobufField property for a FieldDescriptor (q52).
 */
public final class vya {
    private int tag;

    public final vya a(int tag) {
        this.tag = tag;
        return this;
    }

    public final ProtobufField b() {
        return new ProtobufField.Value(this.tag);
    }
}
