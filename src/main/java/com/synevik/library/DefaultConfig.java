/*
 * Deprecated Options subclass with one shared DEFAULT built from an untouched Builder. Its Builder
 * can set the inherited enabled field to true before build.
 */
package com.synevik.library;

@Deprecated
public final class DefaultConfig extends ConfigOptions.Options {
    public static final DefaultConfig DEFAULT;

    static {
        DEFAULT = new Builder().build();
    }

    private DefaultConfig(final Builder builder) {
        super(builder);
    }

    public static final class Builder extends ConfigOptions.Options.Builder {
        public DefaultConfig build() {
            return new DefaultConfig(this);
        }

        public Builder enableFlag() {
            enabled = Boolean.TRUE;
            return this;
        }
    }
}
