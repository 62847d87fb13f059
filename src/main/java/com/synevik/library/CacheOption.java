package com.synevik.library;

import java.security.MessageDigest;

/**
 * An option of a load that feeds its value into the cache key, with a default value.
 */
public interface CacheOption<T> {

    void update(T value, MessageDigest messageDigest);

    T getDefaultValue();
}
