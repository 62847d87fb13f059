package com.synevik.library;

/**
 * The instance ServiceHolder keeps.
 */
public interface ServiceInstance {
}
