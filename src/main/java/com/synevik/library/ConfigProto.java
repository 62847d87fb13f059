/*
 * Protocol-buffer-style message on GeneratedMessageBase with an int status field, a nested message
 * field and a repeated list. A single default instance is built and registered when the class
 * loads. dynamicMethod dispatches on an integer to return the init byte, message info, a new
 * message, a builder, the default instance or a parser.
 */
package com.synevik.library;

import java.util.List;

public final class ConfigProto extends
        GeneratedMessageBase
        implements
        ConfigProtoOrBuilder {
    // These field names are looked up reflectively through the message info.
    private int zze;
    private int zzf;
    private ExtensionMessage zzh;
    /**
     * Starts from GeneratedMessageBase.emptyList() rather than null, and getItemList hands back
     * this same list.
     */
    private ProtoList zzg = GeneratedMessageBase.emptyList();

    /**
     * A raw value that StatusCodes.fromValue maps to 0 is reported as 1, so this method never
     * returns 0.
     */
    public final int getStatus() {
        int result = StatusCodes.fromValue(zzf);
        return result == 0 ? 1 : result;
    }

    public final List getItemList() {
        return zzg;
    }

    private ConfigProto() {
    }

    /**
     * Starts at 2, a value the default branch of dynamicMethod never writes, since that branch
     * stores only 0 or 1.
     */
    private byte memoizedInit = 2;

    private static final ConfigProto DEFAULT_INSTANCE = new ConfigProto();

    static {
        // DEFAULT_INSTANCE is declared above this block, so it is already built when it is
        // registered.
        GeneratedMessageBase.registerDefaultInstance(ConfigProto.class, DEFAULT_INSTANCE);
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dynamicMethod(
            int method,
            Object arg0,
            Object arg1) {
        // Cases are keyed on method - 1: method 1 reads memoizedInit, 3 builds message info, and 4
        // to 7 give a new message, a builder, the default instance and a parser. Method 2 and any
        // other number fall through to default.
        switch (method - 1) {
            case 0:
                return memoizedInit;
            case 2:
                Object[] objects = new Object[]{
                        "",
                        "",
                        StatusCodeVerifier.INSTANCE,
                        "",
                        ""
                };
                String info =
                        "";
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE,
                        info, objects);
            case 3:
                return new ConfigProto();
            case 4:
                return new ConfigProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                return new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                // A null arg0 stores 0 and anything else stores 1; the call then returns null.
                memoizedInit = arg0 == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
