package com.synevik.library;

/**
 * Tag interface of the flag providers (Utility, DefaultFlagProvider).
 */
public interface FlagProvider {
}
