/*
 * Rejects a key-value pair with a NullPointerException whose message names the non-null half.
 */
package com.synevik.library;

public final class EntryNullChecks {
    public static void checkKeyValue(Object key, Object value) {
        if (key == null) {
            throw new NullPointerException("null key in entry: null=" + String.valueOf(value));
        }
        if (value != null) {
            return;
        }
        String valueOf = String.valueOf(key);
        // 26 is the fixed text length: 21 characters for the prefix plus 5 for "=null".
        throw new NullPointerException(new StringBuilder(valueOf.length() + 26).append("null value in entry: ").append(valueOf).append("=null").toString());
    }
}
