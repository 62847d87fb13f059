/*
 * Extends jt3 with one method for registering a JsonParserHolder.Listener.
 */
package com.synevik.library;

public interface ListenerRegistry extends jt3 {
    void addListener(JsonParserHolder.Listener listener);
}
