package com.synevik.library;

/**
 * A query passed to IQueryService.
 */
public interface QueryRequest {
}
