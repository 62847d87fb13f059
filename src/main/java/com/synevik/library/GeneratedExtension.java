package com.synevik.library;

/**
 * protobuf-lite's GeneratedExtension: one extension field of a message type, registered in an
 * ExtensionRegistry under that type and its field number.
 */
public class GeneratedExtension {
    public final LiteMessage containingTypeDefaultInstance;
    public final int number;

    public GeneratedExtension(LiteMessage containingTypeDefaultInstance, int number) {
        this.containingTypeDefaultInstance = containingTypeDefaultInstance;
        this.number = number;
    }
}
