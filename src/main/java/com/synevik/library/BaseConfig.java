package com.synevik.library;

/**
 * Base of the configuration types; it holds nothing itself.
 */
public class BaseConfig {
}
