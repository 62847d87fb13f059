/*
 * Defines a message whose string fields start empty and whose flags start at zero and false. Its
 * behaviour is reached through dynamicMethod, and its single default instance is created and
 * registered with GeneratedMessage when the class loads.
 */
package com.synevik.library;

@Deprecated
public final class ProtoMessage extends GeneratedMessage implements MessageMethods {
    private static final ProtoMessage DEFAULT_INSTANCE;
    private int flags;
    private boolean flag;
    private String name = "";
    private String value = "";
    private String label = "";

    private ProtoMessage() {
    }

    public static ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Method numbers start at 1: 1 yields byte 1, 3 the message info built on the default
        // instance, 4 a new empty message, 5 a new MessageBuilder3, 6 the shared default, and 2 or
        // any other number null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new ProtoMessage();
            case 4:
                return new MessageBuilder3(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    static {
        // Registration runs once, on first use of the class, so getDefaultInstance never sees a
        // null default.
        ProtoMessage protoMessage = new ProtoMessage();
        DEFAULT_INSTANCE = protoMessage;
        GeneratedMessage.registerDefaultInstance(ProtoMessage.class, protoMessage);
    }
}
