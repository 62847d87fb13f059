/*
 * Supplies the Gson that the API factories resolve without a qualifier. NetworkModule.gson creates
 * it without reading anything from the scope or the parameters holder.
 */
package com.synevik.library;

import com.google.gson.Gson;

public final class GsonFactory extends Lambda<Gson> implements DefinitionFactory<Scope, ParametersHolder, Gson> {
    public GsonFactory() {
        super(2);
    }

    @Override
    public final Gson invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return NetworkModule.gson();
    }

    public static final GsonFactory INSTANCE = new GsonFactory();
}
