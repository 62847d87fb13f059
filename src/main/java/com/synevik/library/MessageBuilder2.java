/*
 * Fluent builder for a PagedMessage that sets its flags, offset and limit. Each setter calls
 * copyOnWrite before writing to the instance and returns the builder so calls can be chained.
 */
package com.synevik.library;

public final class MessageBuilder2 extends GeneratedMessageBuilder implements MessageMethods {
    private MessageBuilder2() {
        super(PagedMessage.defaultInstance());
    }

    public final MessageBuilder2 setFlags(int i) {
        copyOnWrite();
        PagedMessage.writeFlags((PagedMessage) this.instance, i);
        return this;
    }

    public final MessageBuilder2 setOffset(int i) {
        copyOnWrite();
        PagedMessage.writeOffset((PagedMessage) this.instance, i);
        return this;
    }

    public final MessageBuilder2 setLimit(int i) {
        copyOnWrite();
        PagedMessage.writeLimit((PagedMessage) this.instance, i);
        return this;
    }

    public MessageBuilder2(MessageBuilderMarker marker) {
        super(PagedMessage.defaultInstance());
    }
}
