package com.synevik.library;

import java.util.List;

/**
 * A protobuf list that can make a mutable copy of itself with a given capacity.
 */
public interface u5a extends List {

    /** A mutable copy with the capacity. */
    u5a k(int capacity);
}
