package com.synevik.library;

/**
 * A protobuf-lite message of a page request: flags (field 1), offset (2) and limit (3), all int32;
 * built with MessageBuilder2. It answers the runtime's calls by MethodToInvoke number, as generated
 * messages do.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class PagedMessage extends GeneratedMessageBase implements MessageMethods {
    private static final PagedMessage DEFAULT_INSTANCE = new PagedMessage();

    static {
        GeneratedMessageBase.registerDefaultInstance(PagedMessage.class, DEFAULT_INSTANCE);
    }

    private int flags_;
    private int offset_;
    private int limit_;
    private byte memoizedIsInitialized = 1;

    private PagedMessage() {
    }

    public static PagedMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MessageBuilder2 newBuilder() {
        return (MessageBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static void writeFlags(PagedMessage message, int value) {
        message.flags_ = value;
    }

    public static void writeOffset(PagedMessage message, int value) {
        message.offset_ = value;
    }

    public static void writeLimit(PagedMessage message, int value) {
        message.limit_ = value;
    }

    public int getFlags() {
        return this.flags_;
    }

    public int getOffset() {
        return this.offset_;
    }

    public int getLimit() {
        return this.limit_;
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
                return newMessageInfo(DEFAULT_INSTANCE,
                        "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0004\u0002\u0004\u0003\u0004",
                        new Object[]{"flags_", "offset_", "limit_"});
            case 3:
                return new PagedMessage();
            case 4:
                return new MessageBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }
}
