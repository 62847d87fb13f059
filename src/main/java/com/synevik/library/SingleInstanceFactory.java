package com.synevik.library;

/** Koin's single { } holder (org.koin.core.instance.SingleInstanceFactory): one instance for the whole run. */
public final class SingleInstanceFactory<T> extends KoinInstanceFactory<T> {
    public SingleInstanceFactory(BeanDefinition<T> beanDefinition) {
        super(beanDefinition);
    }

    @Override
    protected org.koin.core.instance.InstanceFactory<T> create(org.koin.core.definition.BeanDefinition<T> definition) {
        return new org.koin.core.instance.SingleInstanceFactory<>(definition);
    }
}
