/*
 * A protobuf lite message with two int fields, a retry count and a timeout in milliseconds. The
 * static block creates and registers a single default instance, dynamicMethod hands out builders,
 * parsers and message info, and the static setters record assigned fields in bitField.
 */
package com.synevik.library;

public final class GeneratedSettings extends GeneratedMessageBase implements MessageMethods {
    private static final GeneratedSettings DEFAULT_INSTANCE;
    /**
     * Bit 0x1 marks retryCount_ as set and bit 0x2 marks timeoutMillis_; the getters do not
     * consult it.
     */
    private int bitField;
    private int retryCount_;
    private int timeoutMillis_;
    private byte memoizedIsInitialized;

    static {
        DEFAULT_INSTANCE = new GeneratedSettings();
        GeneratedMessageBase.registerDefaultInstance(GeneratedSettings.class, GeneratedSettings.DEFAULT_INSTANCE);
    }

    // Dispatches the message operation selected by the given code.
    @Override
    public final Object dynamicMethod(final int n, final Object o, final Object o2) {
        // The code is matched after subtracting one: 1 returns the memoized flag, 3 the message
        // info, 4 a new empty message, 5 a builder, 6 the default instance, 7 a parser; any other
        // code, 2 included, stores 1 when o is non-null and 0 otherwise.
        switch (n - 1) {
            default: {
                this.memoizedIsInitialized = (byte)((o == null) ? 0 : 1);
                return null;
            }
            case 4: {
                return new GeneratedSettingsBuilder(null);
            }
            case 3: {
                return new GeneratedSettings();
            }
            case 2: {
                final Object[] array = {"", "", ""};
                return GeneratedMessageBase.newMessageInfo(GeneratedSettings.DEFAULT_INSTANCE, "", array);
            }
            case 5: {
                return GeneratedSettings.DEFAULT_INSTANCE;
            }
            case 6: {
                return new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(GeneratedSettings.DEFAULT_INSTANCE);
            }
            case 0: {
                return this.memoizedIsInitialized;
            }
        }
    }

    private GeneratedSettings() {
        // The flag starts at 2, a value distinct from the 0 or 1 that the default branch of
        // dynamicMethod writes.
        this.memoizedIsInitialized = 2;
    }

    public static GeneratedSettingsBuilder newBuilder() {
        return (GeneratedSettingsBuilder)GeneratedSettings.DEFAULT_INSTANCE.createBuilder();
    }

    public static GeneratedSettings getDefaultInstance() {
        return GeneratedSettings.DEFAULT_INSTANCE;
    }

    /**
     * Both setters write straight into the message passed in and set its bit, so assigning 0 still
     * marks the field as set.
     */
    public static void setRetryCount(final GeneratedSettings generatedSettings, final int retryCount_) {
        generatedSettings.bitField |= 0x1;
        generatedSettings.retryCount_ = retryCount_;
    }

    public static void setTimeoutMillis(final GeneratedSettings generatedSettings, final int timeoutMillis_) {
        generatedSettings.bitField |= 0x2;
        generatedSettings.timeoutMillis_ = timeoutMillis_;
    }

    public final int getRetryCount() {
        return this.retryCount_;
    }

    public final int getTimeoutMillis() {
        return this.timeoutMillis_;
    }
}
