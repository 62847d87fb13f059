/*
 * Abstract ApiClient base whose constructor accepts a ClientConfig and stores nothing from it.
 */
package com.synevik.library;

public abstract class AbstractApiClient implements ApiClient {
    public AbstractApiClient(ClientConfig clientConfig) {
    }
}
