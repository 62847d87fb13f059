package com.synevik.library;

/**
 * The connection a RemoteCallHandler runs its call on.
 */
public interface ClientConnection<T> {
}
