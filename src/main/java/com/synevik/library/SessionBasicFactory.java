/*
 * Creates a Session from the resolved HttpCache and DomainRepository and leaves the third and
 * fourth createSession arguments to their defaults; 12 is 4 plus 8, the bits for those two null
 * positions.
 */
package com.synevik.library;

public final class SessionBasicFactory extends Lambda<Session> implements DefinitionFactory<Scope, ParametersHolder, Session> {
    public SessionBasicFactory() {
        super(2);
    }

    @Override
    public final Session invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // the bit mask makes the null arguments take their defaults
        return NetworkModule.createSession((HttpCache) $this$factory.resolve(TypeHelper.kotlinClass(HttpCache.class), null, null),
                (DomainRepository) $this$factory.resolve(TypeHelper.kotlinClass(DomainRepository.class), null, null), null, null, 12, null);
    }

    public static final SessionBasicFactory INSTANCE = new SessionBasicFactory();
}
