package com.synevik.library;

/**
 * Tells whether a class can be had (FeatureGate asks it once).
 */
public interface ClassResolver {

    boolean resolve(Class<?> cls);
}
