package com.synevik.library;

import android.content.Context;

/**
 * play-services-auth's CredentialsClient under a readable name (play-services-auth is not in the
 * build): the Credentials API client of an activity or a context, with its options.
 */
public class ApiClient {
    public final Context context;
    public final DefaultConfig options;

    public ApiClient(Context context, DefaultConfig options) {
        this.context = context;
        this.options = options;
    }
}
