package com.synevik.library;

/**
 * A load request whose completion a RequestCoordinator is told about.
 */
public interface LoadRequest {
}
