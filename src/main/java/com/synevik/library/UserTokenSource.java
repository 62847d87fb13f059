/*
 * Supplies an id string and an AuthToken asynchronously, both as Tasks.
 */
package com.synevik.library;

import com.google.android.gms.tasks.Task;

public interface UserTokenSource {

    Task<String> getId();

    Task<AuthToken> getToken(boolean forceRefresh);
}
