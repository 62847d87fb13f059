package com.synevik.library;

/**
 * The HTTP response a ResponseCallback gets.
 */
public interface HttpResponse {
}
