/*
 * Singleton ObjectEncoder that casts its input to LanguageDetectionEvent, with three field
 * descriptors built once in the static initializer: language, durationMs and errorCode, tagged 1,
 * 2 and 3 in that order.
 */
package com.synevik.library;

import java.io.IOException;

public final class LogEventEncoder implements ObjectEncoder {
    public static final FieldDescriptor durationMsField;
    public static final FieldDescriptor errorCodeField;
    public static final LogEventEncoder INSTANCE;
    public static final FieldDescriptor languageField;


    static {
        LogEventEncoder logEventEncoder = new LogEventEncoder();
        INSTANCE = logEventEncoder;
        // Each descriptor pairs a field name with a property holding its tag; a fresh
        // OptionsBuilder per field keeps the tags apart.
        FieldDescriptor.Builder builderOf = FieldDescriptor.of("language");
        OptionsBuilder optionsBuilder = new OptionsBuilder();
        optionsBuilder.tag(1);
        languageField = builderOf.withProperty(optionsBuilder.build()).build();
        FieldDescriptor.Builder builderOf2 = FieldDescriptor.of("durationMs");
        OptionsBuilder optionsBuilder2 = new OptionsBuilder();
        optionsBuilder2.tag(2);
        durationMsField = builderOf2.withProperty(optionsBuilder2.build()).build();
        FieldDescriptor.Builder builderOf3 = FieldDescriptor.of("errorCode");
        OptionsBuilder optionsBuilder3 = new OptionsBuilder();
        optionsBuilder3.tag(3);
        errorCodeField = builderOf3.withProperty(optionsBuilder3.build()).build();
    }

    private LogEventEncoder() {
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast first, so a wrong event or context type fails with
        // ClassCastException.
        LanguageDetectionEvent event = (LanguageDetectionEvent) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
