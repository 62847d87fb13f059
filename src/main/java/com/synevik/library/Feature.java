package com.synevik.library;

/**
 * The feature type whose presence a FeatureGate checks.
 */
public interface Feature {
}
