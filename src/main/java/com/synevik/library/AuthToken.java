package com.synevik.library;

/**
 * An auth token a UserTokenSource gives.
 */
public interface AuthToken {
}
