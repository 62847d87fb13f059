package com.synevik.library;

/**
 * Gives data of a size under a key once it is ready.
 */
public interface DataProvider {

    int getSize();

    DataKey getKey();

    boolean isReady();
}
