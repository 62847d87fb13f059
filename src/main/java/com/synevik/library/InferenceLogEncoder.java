/*
 * Singleton ObjectEncoder whose static initializer builds three field descriptors,
 * inferenceCommonLogEvent, options and imageInfo, tagged 1, 2 and 3, before creating INSTANCE;
 * encode uses none of them.
 */
package com.synevik.library;

import java.io.IOException;

public final class InferenceLogEncoder implements ObjectEncoder {
    public static final InferenceLogEncoder INSTANCE;
    public static final FieldDescriptor imageInfoField;
    public static final FieldDescriptor inferenceCommonLogEventField;
    public static final FieldDescriptor optionsField;

    private InferenceLogEncoder() {
    }

    static {
        // Each descriptor gets its own FieldTagBuilder, so the three tag values are built
        // independently.
        FieldDescriptor.Builder k = FieldDescriptor.builder("inferenceCommonLogEvent");
        FieldTagBuilder tagBuilder = new FieldTagBuilder();
        tagBuilder.tag(1);
        inferenceCommonLogEventField = k.withProperty(tagBuilder.build()).build();
        FieldDescriptor.Builder k2 = FieldDescriptor.builder("options");
        FieldTagBuilder tagBuilder2 = new FieldTagBuilder();
        tagBuilder2.tag(2);
        optionsField = k2.withProperty(tagBuilder2.build()).build();
        FieldDescriptor.Builder k3 = FieldDescriptor.builder("imageInfo");
        FieldTagBuilder tagBuilder3 = new FieldTagBuilder();
        tagBuilder3.tag(3);
        imageInfoField = k3.withProperty(tagBuilder3.build()).build();
        INSTANCE = new InferenceLogEncoder();
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts run before the throw, so a value or context of another type fails with
        // ClassCastException instead.
        EmptyHolder7 event = (EmptyHolder7) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // Encoding is not supported for this event; always fails.
        throw null;
    }
}
