/*
 * Singleton rv4 encoder with three static q52 descriptors, each built from a field name and a g5a
 * set to 1, 2 or 3. Its a method writes nothing.
 */
package com.synevik.library;

import java.io.IOException;

public final class ObjectDetectorOptionsEncoder implements rv4 {

  public static final ObjectDetectorOptionsEncoder INSTANCE = new ObjectDetectorOptionsEncoder();
  public static final q52 MAX_LABELS;
  public static final q52 CONFIDENCE_THRESHOLD;
  public static final q52 CUSTOM_MODEL_OPTIONS;

  static {
    // Each descriptor is built in the same steps: name the field, set a g5a to a distinct number,
    // attach g5a.b() and build.
    q52.b builder_MAX_LABELS = q52.a("maxLabels");
        g5a annotation_MAX_LABELS = new g5a();
        annotation_MAX_LABELS.a(1);
        MAX_LABELS = builder_MAX_LABELS.b(annotation_MAX_LABELS.b()).a();
        q52.b builder_CONFIDENCE_THRESHOLD = q52.a("confidenceThreshold");
        g5a annotation_CONFIDENCE_THRESHOLD = new g5a();
        annotation_CONFIDENCE_THRESHOLD.a(2);
        CONFIDENCE_THRESHOLD = builder_CONFIDENCE_THRESHOLD.b(annotation_CONFIDENCE_THRESHOLD.b()).a();
        q52.b builder_CUSTOM_MODEL_OPTIONS = q52.a("customLocalModelOptions");
        g5a annotation_CUSTOM_MODEL_OPTIONS = new g5a();
        annotation_CUSTOM_MODEL_OPTIONS.a(3);
    CUSTOM_MODEL_OPTIONS = builder_CUSTOM_MODEL_OPTIONS.b(annotation_CUSTOM_MODEL_OPTIONS.b()).a();
  }

  // Checks the argument types, then always throws.
  @Override
  public final void a(Object input, Object ctx) throws IOException {
    // A wrong input or ctx type throws ClassCastException here, before the throw below is reached.
    btb encodable = (btb) input;
    sv4 ctx2 = (sv4) ctx;
    // In Java, throw null raises a NullPointerException.
    throw null;
  }

  /**
   * Private, so code outside the class uses INSTANCE.
   */
  private ObjectDetectorOptionsEncoder() {

  }
}
