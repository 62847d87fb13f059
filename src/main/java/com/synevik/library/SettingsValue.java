package com.synevik.library;

/**
 * What a SettingsBuilder builds.
 */
public interface SettingsValue {
}
