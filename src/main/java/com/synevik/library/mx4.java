package com.synevik.library;

import androidx.lifecycle.Observer;

/**
 * androidx.lifecycle.Observer under its obfuscated name: callers override onChanged and hand it to
 * LiveData.observe, so it is the real Observer.
 */
public interface mx4<T> extends Observer<T> {
}
