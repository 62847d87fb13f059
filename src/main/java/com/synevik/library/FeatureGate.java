/*
 * Captures once, at construction, whether the resolver resolves Feature; the public final flag
 * never changes afterwards.
 */
package com.synevik.library;

public class FeatureGate {

    public final boolean enabled;

    public FeatureGate(ClassResolver classResolver) {
        this.enabled = classResolver.resolve(Feature.class);
    }

    public boolean isEnabled() {
        return enabled;
    }


}
