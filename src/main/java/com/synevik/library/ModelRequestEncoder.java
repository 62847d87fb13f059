/*
 * Singleton rv4 that holds two q52 keys, maxResults and modelType, both built once in the static
 * block.
 */
package com.synevik.library;

import java.io.IOException;

public final class ModelRequestEncoder implements rv4 {
  public static final ModelRequestEncoder INSTANCE = new ModelRequestEncoder();

  public static final q52 MAX_RESULTS_KEY;
  public static final q52 MODEL_TYPE_KEY;

  static {
    // Each key pairs its name with a g5a that is given 1 or 2, so the two keys carry different
    // numbers.
    q52.b maxResultsBuilder = q52.a("maxResults");
    g5a maxResultsTag = new g5a();
    maxResultsTag.a(1);
    MAX_RESULTS_KEY = maxResultsBuilder.b(maxResultsTag.b()).a();
    q52.b modelTypeBuilder = q52.a("modelType");
    g5a modelTypeTag = new g5a();
    modelTypeTag.a(2);
    MODEL_TYPE_KEY = modelTypeBuilder.b(modelTypeTag.b()).a();
  }

  private ModelRequestEncoder() {
  }

  @Override
  public final void a(Object modelRequest, Object encoderContext) throws IOException {
    // These casts throw ClassCastException when an argument is of another type.
    nfb request = (nfb) modelRequest;
    sv4 context = (sv4) encoderContext;
    throw null;
  }
}
