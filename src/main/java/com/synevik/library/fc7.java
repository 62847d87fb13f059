package com.synevik.library;

/** The storefront screen (StateValue.storeFrontListner): data changed, show it again. */
public interface fc7 {
    void update();
}
