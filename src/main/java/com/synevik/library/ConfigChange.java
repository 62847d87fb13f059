/*
 * Immutable pair of an enabled flag and an optional Configuration; the one-argument constructor
 * leaves configuration null, so readers must check it before use.
 */
package com.synevik.library;

import android.content.res.Configuration;

public final class ConfigChange {
    public final Configuration configuration;
    public final boolean enabled;

    public ConfigChange(boolean enabled) {
        this.enabled = enabled;
        this.configuration = null;
    }

    public ConfigChange(boolean enabled, Configuration configuration) {
        this.enabled = enabled;
        this.configuration = configuration;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }
}
