/*
 * Creates a Session from the resolved HttpCache alone. The other three createSession arguments are
 * null, and 14 is 2 plus 4 plus 8, one bit for each of them.
 */
package com.synevik.library;

public final class SessionDefaultFactory extends Lambda<Session> implements DefinitionFactory<Scope, ParametersHolder, Session> {
    public SessionDefaultFactory() {
        super(2);
    }

    @Override
    public final Session invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // the bit mask makes the null arguments take their defaults
        return NetworkModule.createSession((HttpCache) $this$factory.resolve(TypeHelper.kotlinClass(HttpCache.class), null, null), null, null, null, 14, null);
    }

    public static final SessionDefaultFactory INSTANCE = new SessionDefaultFactory();
}
