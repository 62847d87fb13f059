package com.synevik.library;

/**
 * The builder of ProtoMessage; made by the message itself (NEW_BUILDER), the argument is the
 * generated code's unused marker.
 */
public final class MessageBuilder3 extends MessageBuilderBase implements MessageMethods {

    public MessageBuilder3(Object marker) {
        super(ProtoMessage.getDefaultInstance());
    }
}
