package com.synevik.library;

/** Advanced settings of the help SDK, kept as named JSON values. */
public interface AdvancedSettingsRepository {
    /** The value saved under name, read as the given type; null when none was saved. */
    <T> T get(String name, Class<T> type);

    void put(String name, Object value);

    void clear();
}
