package com.synevik.library;

/**
 * The builder of GeneratedSettings; made by the message itself (NEW_BUILDER), the argument is the
 * generated code's unused marker.
 */
public final class GeneratedSettingsBuilder extends MessageBuilderBase implements MessageMethods {
    public GeneratedSettingsBuilder(Object marker) {
        super(GeneratedSettings.getDefaultInstance());
    }
}
