package com.synevik.library;

/** What a KoinModule saves under a key: a definition and the Koin instance factory (single or factory) made for it. */
public abstract class KoinInstanceFactory<T> {
    private final BeanDefinition<T> beanDefinition;
    private org.koin.core.instance.InstanceFactory<T> koinFactory;

    protected KoinInstanceFactory(BeanDefinition<T> beanDefinition) {
        this.beanDefinition = beanDefinition;
    }

    public BeanDefinition<T> getBeanDefinition() {
        return beanDefinition;
    }

    protected abstract org.koin.core.instance.InstanceFactory<T> create(org.koin.core.definition.BeanDefinition<T> definition);

    public synchronized org.koin.core.instance.InstanceFactory<T> toKoin() {
        if (koinFactory == null) {
            koinFactory = create(beanDefinition.toKoin());
        }
        return koinFactory;
    }
}
