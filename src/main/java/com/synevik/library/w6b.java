package com.synevik.library;

/**
 * The builder of SettingsConfig under its obfuscated name; made by the message itself
 * (NEW_BUILDER), the argument is the generated code's unused marker.
 */
public final class w6b extends MessageBuilderBase {
    public w6b(Object marker) {
        super(SettingsConfig.getDefaultInstance());
    }
}
