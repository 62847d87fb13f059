package com.synevik.library;

/**
 * The name under which NetworkModule asks for the call adapter of its Retrofit services:
 * Factory.Companion.create() hands on to CoroutineCallAdapterFactory.
 */
public interface Factory {
    FactoryCompanion Companion = new FactoryCompanion();

    final class FactoryCompanion {
        FactoryCompanion() {
        }

        public CoroutineCallAdapterFactory create() {
            return new CoroutineCallAdapterFactory();
        }
    }
}
