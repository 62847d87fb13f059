package com.synevik.library;

/**
 * The context a request is made in.
 */
public interface RequestContext {
}
