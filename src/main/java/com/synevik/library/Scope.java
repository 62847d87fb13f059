package com.synevik.library;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * The Koin scope (org.koin.core.scope.Scope, a final class) a definition runs in, under the name the
 * help SDK's definitions use: resolve / g look an instance up by its class and qualifier.
 */
public final class Scope {
    private final org.koin.core.scope.Scope scope;

    public Scope(org.koin.core.scope.Scope scope) {
        this.scope = scope;
    }

    public org.koin.core.scope.Scope getKoinScope() {
        return scope;
    }

    /** Scope.get(clazz, qualifier, parameters); a null qualifier asks for the unqualified definition. */
    @SuppressWarnings("unchecked")
    public <T> T resolve(KClass<?> clazz, Qualifier qualifier, Function0<? extends org.koin.core.parameter.ParametersHolder> parameters) {
        return (T) scope.get(clazz, Qualifier.toKoin(qualifier), parameters);
    }

    /** Short name of {@link #resolve}. */
    public <T> T g(KClass<?> clazz, Qualifier qualifier, Function0<? extends org.koin.core.parameter.ParametersHolder> parameters) {
        return resolve(clazz, qualifier, parameters);
    }
}
