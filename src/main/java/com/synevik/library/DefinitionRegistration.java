package com.synevik.library;

/** What a Koin definition call returns (the module and the saved instance factory, Koin 3.2's KoinDefinition pair). */
public final class DefinitionRegistration<T> {
    private final Module module;
    private final KoinInstanceFactory<T> factory;

    public DefinitionRegistration(Module module, KoinInstanceFactory<T> factory) {
        this.module = module;
        this.factory = factory;
    }

    public Module getModule() {
        return module;
    }

    public KoinInstanceFactory<T> getFactory() {
        return factory;
    }
}
