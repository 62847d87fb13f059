package com.synevik.library;

/**
 * The generated code's marker argument of MessageBuilder2's public constructor; always null.
 */
public final class MessageBuilderMarker {

    private MessageBuilderMarker() {
    }
}
