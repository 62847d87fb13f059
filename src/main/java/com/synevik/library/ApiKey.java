/*
 * Holds an owner, an int request code and an api reference in final fields that only the
 * constructor assigns.
 */
package com.synevik.library;

public final class ApiKey {

    public final zu9 owner;
    public final int requestCode;
    public final com.google.android.gms.common.api.b<?> api;

    public ApiKey(zu9 owner, int requestCode, com.google.android.gms.common.api.b<?> api) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.api = api;
    }
}
