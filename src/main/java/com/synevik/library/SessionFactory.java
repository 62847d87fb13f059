/*
 * Creates a Session from the resolved HttpCache, DomainRepository and AuthRepository and leaves
 * only the third argument to its default, hence the mask 4. AuthRepository needs an AuthApi, and
 * AuthApiFactory builds that from a Session, so that chain of bindings must not lead back to this
 * definition.
 */
package com.synevik.library;

public final class SessionFactory extends Lambda<Session> implements DefinitionFactory<Scope, ParametersHolder, Session> {
    public SessionFactory() {
        super(2);
    }

    @Override
    public final Session invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // the bit mask makes the null argument take its default
        return NetworkModule.createSession((HttpCache) $this$factory.resolve(TypeHelper.kotlinClass(HttpCache.class), null, null),
                (DomainRepository) $this$factory.resolve(TypeHelper.kotlinClass(DomainRepository.class), null, null), null,
                (AuthRepository) $this$factory.resolve(TypeHelper.kotlinClass(AuthRepository.class), null, null), 4, null);
    }

    public static final SessionFactory INSTANCE = new SessionFactory();
}
