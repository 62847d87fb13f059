/*
 * Groups the three replacement mappers into one MessageMappers. It resolves MessageItemMapper2,
 * MessageItemMapper and ReplacementDataMapper without qualifiers and passes them in that order;
 * each of the three wraps the same "replacementData" label map.
 */
package com.synevik.library;

public final class ReplacementRepositoryFactory extends Lambda<MessageMappers> implements DefinitionFactory<Scope,
        ParametersHolder, MessageMappers> {
    public ReplacementRepositoryFactory() {
        super(2);
    }

    @Override
    public final MessageMappers invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new MessageMappers((MessageItemMapper2) $this$factory.resolve(TypeHelper.kotlinClass(MessageItemMapper2.class), null, null),
                (MessageItemMapper) $this$factory.resolve(TypeHelper.kotlinClass(MessageItemMapper.class), null, null),
                (ReplacementDataMapper) $this$factory.resolve(TypeHelper.kotlinClass(ReplacementDataMapper.class), null, null));
    }

    public static final ReplacementRepositoryFactory INSTANCE = new ReplacementRepositoryFactory();
}
