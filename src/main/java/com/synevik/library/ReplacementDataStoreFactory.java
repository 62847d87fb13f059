/*
 * Builds a MessageItemMapper around the same "replacementData" label map. ReplacementDataModule
 * registers it unnamed, as a factory-kind definition, and ReplacementRepositoryFactory passes it
 * as the second MessageMappers argument.
 */
package com.synevik.library;

import java.util.Map;

public final class ReplacementDataStoreFactory extends Lambda<MessageItemMapper> implements DefinitionFactory<Scope,
        ParametersHolder, MessageItemMapper> {
    public ReplacementDataStoreFactory() {
        super(2);
    }

    @Override
    public final MessageItemMapper invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Qualifier qualifier = QualifierFactory.named("replacementData");
        return new MessageItemMapper((Map) $this$factory.resolve(TypeHelper.kotlinClass(Map.class), qualifier, null));
    }

    public static final ReplacementDataStoreFactory INSTANCE = new ReplacementDataStoreFactory();
}
