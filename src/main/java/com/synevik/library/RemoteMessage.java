package com.synevik.library;

/**
 * A model that is served remotely and downloaded on demand, the kind of class a
 * {@link RemoteServiceRegistry} entry is registered for; its callers use no member of it.
 */
public abstract class RemoteMessage {
}
