package com.synevik.library;

/**
 * A Koin definition, the body of single { } / factory { } / viewModel { }: invoke(scope, parameters)
 * builds the instance. A Function2 (kotlin.jvm.functions.Function2).
 */
public interface DefinitionFactory<S, P, T> extends Function2<S, P, T> {
}
