/*
 * Three choices for how a lookup treats cached entries and their expiry.
 */
package com.synevik.library;

public enum CachePolicy {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
