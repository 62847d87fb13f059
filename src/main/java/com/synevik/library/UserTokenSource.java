package com.synevik.library;

/**
 * Both methods return a Task, so callers must wait for completion.
 */
public interface UserTokenSource {

    Task<String> getId();

    Task<AuthToken> getToken(boolean forceRefresh);
}
