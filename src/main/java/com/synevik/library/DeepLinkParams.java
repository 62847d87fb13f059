/*
 * Looks up one cached value for a URI, first by the URI's string form and then by a key built from
 * expected.
 */
package com.synevik.library;

import android.net.Uri;

public final class DeepLinkParams {

    public final i17 cache;

    public DeepLinkParams(i17 cache) {
        this.cache = cache;
    }

    public final String lookupParam(Uri uri, String param, String qValue, String expected) {
        // A null URI, or one with no cache entry, gives null.
        if (uri != null) {
            i17 params = (i17) this.cache.get(uri.toString());
            if (params == null) {
                return null;
            }
            return (String) params.get("".concat(String.valueOf(expected)));
        }
        return null;
    }
}
