package com.synevik.library;

import com.eldevio.litecore.exceptions.RepositoryException;

/**
 * Answer of a repository read: exactly one of the two calls is made, with the value read or with
 * the error that stopped the read.
 */
public interface FetchListener<T> {
    void onSuccess(T value);

    void onError(RepositoryException ex);
}
