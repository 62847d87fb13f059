/*
 * Creates a Session from the resolved HttpCache and DomainRepository plus, as the third argument,
 * a SecureStorageAdapter wrapping the resolved SecureRepository. Only the fourth argument is left
 * to its default, hence the mask 8. Each call of invoke makes a new adapter.
 */
package com.synevik.library;

public final class SessionWithPermissionsFactory extends Lambda<Session> implements DefinitionFactory<Scope, ParametersHolder, Session> {
    public SessionWithPermissionsFactory() {
        super(2);
    }

    @Override
    public final Session invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // the bit mask makes the null argument take its default
        return NetworkModule.createSession((HttpCache) $this$factory.resolve(TypeHelper.kotlinClass(HttpCache.class), null, null),
                (DomainRepository) $this$factory.resolve(TypeHelper.kotlinClass(DomainRepository.class), null, null),
                new SecureStorageAdapter((SecureRepository) $this$factory.resolve(TypeHelper.kotlinClass(SecureRepository.class), null, null)),
                        null, 8, null);
    }

    public static final SessionWithPermissionsFactory INSTANCE = new SessionWithPermissionsFactory();
}
