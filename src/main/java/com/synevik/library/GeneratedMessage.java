package com.synevik.library;

import com.google.android.gms.internal.firebase_auth_api.zzadn;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * protobuf-lite's GeneratedMessageLite under the name some messages use (the twin of
 * GeneratedMessageBase): they answer dynamicMethod by the MethodToInvoke's number. Some of them
 * call that method dispatchMethod, to which dynamicMethod hands on.
 */
@SuppressWarnings("rawtypes")
public abstract class GeneratedMessage extends GeneratedMessageBase {
    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        return dispatchMethod(method, arg0, arg1);
    }

    /** The same as dynamicMethod, for the messages that override it under this name. */
    public Object dispatchMethod(int method, Object arg0, Object arg1) {
        throw new UnsupportedOperationException(getClass().getName() + " answers neither dynamicMethod nor dispatchMethod");
    }

    /**
     * Parses data (a ByteString of the embedded protobuf copy) into a message of defaultInstance's
     * type. registry holds no extensions these messages read, so the empty registry is used.
     */
    protected static GeneratedMessageLite parseFrom(GeneratedMessageLite defaultInstance, ByteString data, ExtensionRegistry3 registry) throws zzadn {
        try {
            return GeneratedMessageLite.parseFrom(defaultInstance,
                    com.google.protobuf.ByteString.copyFrom(data.bytes, data.getOffsetIntoArray(), data.size()),
                    ExtensionRegistryLite.getEmptyRegistry());
        } catch (InvalidProtocolBufferException e) {
            throw new zzadn(e.getMessage(), e);
        }
    }
}
