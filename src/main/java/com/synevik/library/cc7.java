package com.synevik.library;

/** The storefront home screen (StateValue.storeFrontHomeActivityListener): refresh it. */
public interface cc7 {
    void v();
}
