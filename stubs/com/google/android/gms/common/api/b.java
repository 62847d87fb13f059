// Stands in for play-services-base's Api<O> under its obfuscated name b (play-services-base is not
// in the build): the description of a Google Play services API, named by ApiKey.
package com.google.android.gms.common.api;

public class b<O> {
    private final String name;

    public b(String name) {
        this.name = name;
    }

    /** The API's name, for logs. */
    public final String a() {
        return this.name;
    }
}
