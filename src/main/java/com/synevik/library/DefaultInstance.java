/*
 * Builder whose two constructors both start from ProtoRecord.getDefault(); the AccessMarker
 * argument is not used.
 */
package com.synevik.library;

public final class DefaultInstance extends MessageBuilderBase implements MessageContract {
    private DefaultInstance() {
        super(ProtoRecord.getDefault());
    }

    public DefaultInstance(AccessMarker marker) {
        super(ProtoRecord.getDefault());
    }
}
