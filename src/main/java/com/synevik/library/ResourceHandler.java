package com.synevik.library;

/**
 * Something a loaded resource is handed to (ResourceTarget).
 */
public interface ResourceHandler<ResourceT> {
}
