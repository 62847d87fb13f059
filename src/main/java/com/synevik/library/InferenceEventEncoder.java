/*
 * Singleton rv4 encoder that holds three static field descriptors, built as q52 entries named
 * inferenceCommonLogEvent, options and imageInfo with tag numbers 1, 2 and 3.
 */
package com.synevik.library;

import java.io.IOException;

public final class InferenceEventEncoder implements rv4 {
    public static final InferenceEventEncoder INSTANCE = new InferenceEventEncoder();
    public static final q52 inferenceCommonLogEventDescriptor;
    public static final q52 optionsDescriptor;
    public static final q52 imageInfoDescriptor;

    static {
        // Each descriptor follows the same three steps: make a builder from the name, set the tag
        // number on a g5a, then attach that tag and build.
        q52.b inferenceBuilder = q52.a("inferenceCommonLogEvent");
        g5a inferenceTag = new g5a();
        inferenceTag.a(1);
        inferenceCommonLogEventDescriptor = inferenceBuilder.b(inferenceTag.b()).a();
        q52.b optionsBuilder = q52.a("options");
        g5a optionsTag = new g5a();
        optionsTag.a(2);
        optionsDescriptor = optionsBuilder.b(optionsTag.b()).a();
        q52.b imageInfoBuilder = q52.a("imageInfo");
        g5a imageInfoTag = new g5a();
        imageInfoTag.a(3);
        imageInfoDescriptor = imageInfoBuilder.b(imageInfoTag.b()).a();
    }

    @Override
    public final void a(Object object, Object object2) throws IOException {
        xgb event = (xgb) object;
        sv4 context = (sv4) object2;

        throw null;
    }

    /**
     * Private, so INSTANCE stays the only encoder object.
     */
    private InferenceEventEncoder() {}
}
