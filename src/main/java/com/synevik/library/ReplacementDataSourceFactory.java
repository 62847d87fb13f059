/*
 * Builds a ReplacementDataMapper around the label map bound under "replacementData".
 * ReplacementDataModule registers it unnamed, as a factory-kind definition, and
 * ReplacementRepositoryFactory passes it as the third MessageMappers argument.
 */
package com.synevik.library;

import java.util.Map;

public final class ReplacementDataSourceFactory extends Lambda<ReplacementDataMapper> implements
        DefinitionFactory<Scope, ParametersHolder, ReplacementDataMapper> {
    public ReplacementDataSourceFactory() {
        super(2);
    }

    @Override
    public final ReplacementDataMapper invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Qualifier qualifier = QualifierFactory.named("replacementData");
        return new ReplacementDataMapper((Map) $this$factory.resolve(TypeHelper.kotlinClass(Map.class), qualifier, null));
    }

    public static final ReplacementDataSourceFactory INSTANCE = new ReplacementDataSourceFactory();
}
