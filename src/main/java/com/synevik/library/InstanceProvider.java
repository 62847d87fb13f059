/*
 * Holds one ProvidedInstance, created when the class loads, and returns it from getInstance.
 */
package com.synevik.library;

public final class InstanceProvider {
    public static final ProvidedInstance instance = new ProvidedInstance();

    public static ProvidedInstance getInstance() {
        return instance;
    }
}
