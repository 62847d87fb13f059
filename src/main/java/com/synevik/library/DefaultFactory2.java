/*
 * Singleton Factory that ignores the ProviderContext and returns a new Tracker on every create
 * call.
 */
package com.synevik.library;

public final class DefaultFactory2 implements Factory {

    public static final DefaultFactory2 instance = new DefaultFactory2();

    private DefaultFactory2() {
        super();
    }

    @Override
    public final Object create(final ProviderContext context) {
        return new Tracker();
    }
}
