package com.synevik.library;

/**
 * One end of a RoutePair.
 */
public interface Endpoint {
}
