package com.synevik.library;

/**
 * A cache of deep-link parameters read by key (DeepLinkParams).
 */
public interface i17 {

    Object get(Object key);
}
