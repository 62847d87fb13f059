/*
 * Creates a MessageItemMapper2 around the label map that ReplacementDataModule binds under
 * "replacementData". The module registers this as a factory-kind definition, while the map itself
 * is singleton-kind.
 */
package com.synevik.library;

import java.util.Map;

public final class ReplacementDataFactory extends Lambda<MessageItemMapper2> implements DefinitionFactory<Scope, ParametersHolder, MessageItemMapper2> {
    public ReplacementDataFactory() {
        super(2);
    }

    @Override
    public final MessageItemMapper2 invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        Qualifier qualifier = QualifierFactory.named("replacementData");
        return new MessageItemMapper2((Map) $this$factory.resolve(TypeHelper.kotlinClass(Map.class), qualifier, null));
    }

        public static final ReplacementDataFactory INSTANCE = new ReplacementDataFactory();
}
