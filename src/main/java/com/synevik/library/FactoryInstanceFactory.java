/*
 * Wraps a Koin bean definition so that every resolution builds a fresh object: create returns
 * Koin's own FactoryInstanceFactory for the given definition.
 */
package com.synevik.library;

/** Koin's factory { } / viewModel { } holder (org.koin.core.instance.FactoryInstanceFactory): a new instance each time. */
public final class FactoryInstanceFactory<T> extends KoinInstanceFactory<T> {
    public FactoryInstanceFactory(BeanDefinition<T> beanDefinition) {
        super(beanDefinition);
    }

    @Override
    protected org.koin.core.instance.InstanceFactory<T> create(org.koin.core.definition.BeanDefinition<T> definition) {
        return new org.koin.core.instance.FactoryInstanceFactory<>(definition);
    }
}
