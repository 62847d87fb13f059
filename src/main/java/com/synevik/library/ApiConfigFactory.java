/*
 * Builds an HttpCache from the Android context of the scope doing the lookup by calling
 * NetworkModule.cache; the parameters holder is checked for null but never read.
 */
package com.synevik.library;

public final class ApiConfigFactory extends Lambda<HttpCache> implements DefinitionFactory<Scope, ParametersHolder, HttpCache> {
    public ApiConfigFactory() {
        super(2);
    }

    @Override
    public final HttpCache invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return NetworkModule.cache(Module.androidContext($this$factory));
    }

    public static final ApiConfigFactory INSTANCE = new ApiConfigFactory();
}
