package com.synevik.library;

/**
 * One end of a RoutePair; it writes itself as JSON.
 */
public interface Endpoint {

    JsonObject toJson();
}
