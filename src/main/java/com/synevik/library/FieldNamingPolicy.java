/*
 * Mirrors three Gson naming policies one for one; toGson returns the Gson constant that each enum
 * constant was built with.
 */
package com.synevik.library;

/** com.google.gson.FieldNamingPolicy under the name the help SDK's NetworkModule uses. */
public enum FieldNamingPolicy {
    IDENTITY(com.google.gson.FieldNamingPolicy.IDENTITY),
    UPPER_CAMEL_CASE(com.google.gson.FieldNamingPolicy.UPPER_CAMEL_CASE),
    LOWER_CASE_WITH_UNDERSCORES(com.google.gson.FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

    /**
     * Fixed per constant, so the mapping can't change at run time.
     */
    private final com.google.gson.FieldNamingPolicy policy;

    FieldNamingPolicy(com.google.gson.FieldNamingPolicy policy) {
        this.policy = policy;
    }

    public com.google.gson.FieldNamingPolicy toGson() {
        return policy;
    }
}
