/*
 * Abstract fluent builder whose setters return the builder for chaining and whose build yields a
 * SettingsValue.
 */
package com.synevik.library;

public abstract class SettingsBuilder {
    public abstract SettingsBuilder setEnabled(boolean enabled);

    public abstract SettingsBuilder setCount(int count);

    public abstract SettingsValue build();
}
