package com.synevik.library;

import java.util.Map;

/**
 * Wraps a map and lets the subclasses hand their calls on to it.
 */
public abstract class AbstractMapWrapper {

    protected final Map map;

    protected AbstractMapWrapper(Map map) {
        this.map = map;
    }
}
