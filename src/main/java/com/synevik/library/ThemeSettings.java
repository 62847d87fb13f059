/*
 * Protobuf-lite style message for theme settings: a label, a font name, two byte-string colors,
 * four float ratios and a count. A single default instance is built in the static block and
 * registered with GeneratedMessageBase. newBuilder creates builders from that instance, and
 * dynamicMethod answers the runtime's requests for message info, new instances, builders and
 * parsers. The static setters change a message in place.
 */
package com.synevik.library;

import java.util.Objects;

public final class ThemeSettings extends GeneratedMessageBase implements MessageOrBuilder {
    private static final ThemeSettings DEFAULT_INSTANCE;
    /**
     * Presence bits: setColorA sets 2 and setColorB sets 8.
     */
    private int bitField0_;
    private String label_ = "";
    private ByteString colorA_;
    private String fontName_;
    private ByteString colorB_;
    private float widthRatio_;
    private float heightRatio_;
    private float offsetRatio_;
    private float alphaValue_;
    private int count_;

    /**
     * A fresh message starts with width and height 0.25, offset 0.5, alpha 0.85 and count 1, not
     * zero.
     */
    private ThemeSettings() {
        ByteString empty = ByteString.EMPTY;
        this.colorA_ = empty;
        this.fontName_ = "";
        this.colorB_ = empty;
        this.widthRatio_ = 0.25F;
        this.heightRatio_ = 0.25F;
        this.offsetRatio_ = 0.5F;
        this.alphaValue_ = 0.85F;
        this.count_ = 1;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // After subtracting 1, method 1 hits case 0 and returns byte 1, while method 2 falls to
        // default and returns null.
        switch(method - 1) {
            case 0:
                return (byte)1;
            case 2:
                // The info string is empty and the ten-slot array holds only empty strings.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", "", "", ""});
            case 3:
                return new ThemeSettings();
            case 4:
                return new ThemeSettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The parser builds messages starting from the default instance.
                return new com.google.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
            default:
                return null;
        }
    }

    public static ThemeSettingsBuilder newBuilder() {
        // The builder comes from the default instance, so it starts from the defaults set in the
        // constructor.
        return (ThemeSettingsBuilder)((ThemeSettingsBuilder)DEFAULT_INSTANCE.createBuilder());
    }

    public static ThemeSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setColorA(ThemeSettings message, ByteString value) {
        // Null is rejected before the message is touched, so a failed call leaves bitField0_
        // unchanged.
        Objects.requireNonNull(value);
        message.bitField0_ |= 2;
        message.colorA_ = value;
    }

    public static void setColorB(ThemeSettings message, ByteString value) {
        Objects.requireNonNull(value);
        message.bitField0_ |= 8;
        message.colorB_ = value;
    }

    static {
        // Creating and registering this instance during class initialization makes newBuilder and
        // getDefaultInstance usable as soon as the class is loaded.
        DEFAULT_INSTANCE = new ThemeSettings();
        GeneratedMessageBase.registerDefaultInstance(com.synevik.library.ThemeSettings.class, DEFAULT_INSTANCE);
    }
}
