/*
 * Defines one shared ObjectEncoder for InferenceStatsEvent values, with three field descriptors:
 * logEventKey, eventCount and inferenceDurationStats. The static initializer builds them once and
 * tags them 1, 2 and 3.
 */
package com.synevik.library;

import java.io.IOException;

public final class InferenceStatsEncoder implements ObjectEncoder {
    public static final InferenceStatsEncoder INSTANCE = new InferenceStatsEncoder();
    public static final FieldDescriptor logEventKeyDescriptor;
    public static final FieldDescriptor eventCountDescriptor;
    public static final FieldDescriptor inferenceDurationStatsDescriptor;

    static {
        // Each descriptor is made from its field name plus an options object that carries only a
        // numeric tag; the tags follow declaration order and are all distinct.
        FieldDescriptor.Builder logEventKeyBuilder = FieldDescriptor.builder("logEventKey");
        OptionsBuilder optionsBuilder = new OptionsBuilder();
        optionsBuilder.tag(1);
        logEventKeyDescriptor = logEventKeyBuilder.withProperty(optionsBuilder.build()).build();
        FieldDescriptor.Builder eventCountBuilder = FieldDescriptor.builder("eventCount");
        OptionsBuilder optionsBuilder2 = new OptionsBuilder();
        optionsBuilder2.tag(2);
        eventCountDescriptor = eventCountBuilder.withProperty(optionsBuilder2.build()).build();
        FieldDescriptor.Builder inferenceDurationStatsBuilder = FieldDescriptor.builder("inferenceDurationStats");
        OptionsBuilder optionsBuilder3 = new OptionsBuilder();
        optionsBuilder3.tag(3);
        inferenceDurationStatsDescriptor = inferenceDurationStatsBuilder.withProperty(optionsBuilder3.build()).build();
    }

    /**
     * The private constructor leaves INSTANCE as the only instance.
     */
    private InferenceStatsEncoder() {
    }

    @Override // com.synevik.library.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Arguments of any other type fail here with ClassCastException.
        InferenceStatsEvent event = (InferenceStatsEvent) obj;
        EncoderContext encoderContext = (EncoderContext) obj2;
        throw null;
    }
}
