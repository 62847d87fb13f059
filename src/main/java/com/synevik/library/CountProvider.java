/*
 * Declares one method, getCount, that returns an int count to its callers.
 */
package com.synevik.library;

public interface CountProvider {
    int getCount();
}
