package com.synevik.library;

/**
 * firebase-encoders' AtProtobuf builder under a readable name (the twin of vya and g5a): tag sets
 * the field's protobuf tag, build gives the ProtobufField property.
 */
public class OptionsBuilder {
    private int tag;

    public final OptionsBuilder tag(int tag) {
        this.tag = tag;
        return this;
    }

    public final ProtobufField build() {
        return new ProtobufField.Value(this.tag);
    }
}
