package com.synevik.library;

/**
 * Told when the ingredients change: a() after one is added or edited, b(itemId) after the one
 * with that id changed.
 */
public interface fz4 {
    void a();

    void b(String itemId);
}
