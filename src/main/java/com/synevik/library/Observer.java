package com.synevik.library;

/**
 * androidx.lifecycle.Observer under the readable name SearchCustomersFragment imports (twin of
 * {@link mx4}): callers override onChanged and hand it to LiveData.observe.
 */
public interface Observer<T> extends androidx.lifecycle.Observer<T> {
}
