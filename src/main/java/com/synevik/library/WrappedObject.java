package com.synevik.library;

/**
 * A wrapped remote object passed to IQueryService.
 */
public interface WrappedObject {
}
