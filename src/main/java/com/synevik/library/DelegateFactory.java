/*
 * Provider whose delegate is set after construction, so a dependency cycle can be closed. Calling
 * get before setDelegate throws IllegalStateException.
 */
package com.synevik.library;

public final class DelegateFactory<T> implements Provider2<T> {
    public Provider2<T> delegate;

    public static <T> void setDelegate(Provider2<T> delegateFactory, Provider2<T> delegate) {
        ComponentUtils.checkNotNull(delegate);
        DelegateFactory factory = (DelegateFactory) delegateFactory;
        // The delegate can be set only once; a second call throws IllegalStateException.
        if (factory.delegate != null) {
            throw new IllegalStateException();
        }
        factory.delegate = delegate;
    }

    @Override
    public final T get() {
        Provider2<T> provider = this.delegate;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }
}
