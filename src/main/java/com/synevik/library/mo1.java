package com.synevik.library;

/**
 * Wraps a provider so that it builds its instance once and then returns that same instance (the
 * role of dagger.internal.DoubleCheck for the component's scoped bindings).
 */
public final class mo1<T> implements wk5<T> {
    private static final Object UNINITIALIZED = new Object();

    private volatile wk5<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private mo1(wk5<T> provider) {
        this.provider = provider;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    // The provider is not needed any more once the instance exists.
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    public static <T> wk5<T> a(wk5<T> delegate) {
        vd5.b(delegate);
        if (delegate instanceof mo1) {
            return delegate;
        }
        return new mo1<>(delegate);
    }
}
