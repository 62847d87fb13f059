package com.synevik.library;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KClass;

/**
 * A Koin bean definition (org.koin.core.definition.BeanDefinition) as the help SDK's modules build
 * it: scope qualifier, type, qualifier, the definition body, kind and secondary types. The body takes
 * this SDK's Scope and ParametersHolder; toKoin() wraps it for Koin.
 */
public final class BeanDefinition<T> {
    private final Qualifier scopeQualifier;
    private final KClass<?> primaryType;
    private final Qualifier qualifier;
    private final kotlin.jvm.functions.Function2<Scope, ParametersHolder, T> definition;
    private final Kind kind;
    private final List<KClass<?>> secondaryTypes;
    private org.koin.core.definition.BeanDefinition<T> koinDefinition;

    @SuppressWarnings("unchecked")
    public BeanDefinition(Qualifier scopeQualifier, KClass<?> primaryType, Qualifier qualifier,
                          kotlin.jvm.functions.Function2 definition, Kind kind, List secondaryTypes) {
        this.scopeQualifier = scopeQualifier;
        this.primaryType = primaryType;
        this.qualifier = qualifier;
        this.definition = definition;
        this.kind = kind;
        this.secondaryTypes = secondaryTypes;
    }

    public KClass<?> getPrimaryType() {
        return primaryType;
    }

    public KClass<?> getType() {
        return primaryType;
    }

    public KClass<?> c() {
        return primaryType;
    }

    public Qualifier getQualifier() {
        return qualifier;
    }

    public Qualifier getScopeQualifier() {
        return scopeQualifier;
    }

    public Kind getKind() {
        return kind;
    }

    /** The same definition for Koin, built once. */
    public synchronized org.koin.core.definition.BeanDefinition<T> toKoin() {
        if (koinDefinition == null) {
            kotlin.jvm.functions.Function2<org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder, T> body =
                    (scope, parameters) -> definition.invoke(new Scope(scope), new ParametersHolder(parameters));
            koinDefinition = new org.koin.core.definition.BeanDefinition<>(Qualifier.toKoin(scopeQualifier), primaryType,
                    Qualifier.toKoin(qualifier), body, kind.toKoin(), new ArrayList<>(secondaryTypes));
        }
        return koinDefinition;
    }
}
