/*
 * A message builder seeded with ProtoRecord's default instance; both constructors start from that
 * same instance.
 */
package com.synevik.library;

public final class DefaultMessage extends AbstractMessageBuilder implements MessageAccessor {
    private DefaultMessage() {
        super(ProtoRecord.getDefaultInstance());
    }

    public DefaultMessage(BuilderMarker marker) {
        super(ProtoRecord.getDefaultInstance());
    }
}
