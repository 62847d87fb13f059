package com.synevik.library;

/**
 * A protobuf-lite message without fields of its own (its builders are DefaultMessage and
 * DefaultInstance): it answers the runtime's calls by MethodToInvoke number, as generated messages
 * do; getDefault is the short name of getDefaultInstance.
 */
public final class ProtoRecord extends GeneratedMessageBase implements MessageMethods {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    private byte memoizedIsInitialized = 1;

    private ProtoRecord() {
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProtoRecord getDefault() {
        return getDefaultInstance();
    }

    @Override
    public Object dynamicMethod(int method, Object arg0, Object arg1) {
        switch (method - 1) {
            case 0:
                return this.memoizedIsInitialized;
            case 1:
                this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new ProtoRecord();
            case 4:
                return new DefaultMessage(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
