package com.synevik.library;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of ThemeSettings (protobuf-lite's GeneratedMessageLite.Builder); made by the message
 * itself (NEW_BUILDER), the argument is the generated code's unused marker.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class ThemeSettingsBuilder extends GeneratedMessageLite.Builder {

    public ThemeSettingsBuilder(Object marker) {
        super(ThemeSettings.getDefaultInstance());
    }
}
