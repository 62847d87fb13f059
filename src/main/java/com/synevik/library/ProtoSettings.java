/*
 * Protobuf-lite message holding a count, a kind, a timestamp and a name. A single default instance
 * is built and registered with the runtime in the static initializer. newBuilder() gets its
 * builder from that default instance, and the static setters write a given instance's fields
 * directly. Of the four fields, only count has a getter.
 */
package com.synevik.library;

public final class ProtoSettings extends GeneratedMessageLite implements MessageMethods {
    private static final ProtoSettings DEFAULT_INSTANCE;
    private int count;
    private int kind;

    private int timestamp;
    private String name = "";

    // Protobuf runtime dispatch, keyed by the method index
    @Override
    public final Object v(int method, Object argument, Object extra) {
        // Subtracting 1 maps method index 1 to case 0. Index 4 creates a new instance, 5 a new
        // builder and 6 returns the default instance, and any index outside 1 to 6 gets null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = {"", "", "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3:
                return new ProtoSettings();
            case 4:
                return new ProtoSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    private ProtoSettings() {
    }

    public static ProtoSettingsBuilder newBuilder() {
        return (ProtoSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ProtoSettings settings, String value) {
        // getClass() throws a NullPointerException on null, so name is never set to null.
        value.getClass();
        settings.name = value;
    }

    public static void setTimestamp(ProtoSettings settings, SettingsEnum value) {
        // Only the enum's number is stored, not the enum itself.
        settings.timestamp = value.getNumber();
    }

    public static void setCount(ProtoSettings settings, int value) {
        settings.count = value;
    }

    public static void setKind(ProtoSettings settings, int value) {
        settings.kind = KindEnum.toNumber(value);
    }

    public final int getCount() {
        return this.count;
    }

    static {
        // Built and registered at class load, so newBuilder and getDefaultInstance always find a
        // non-null instance.
        ProtoSettings defaultInstance = new ProtoSettings();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(ProtoSettings.class, defaultInstance);
    }
}
