/*
 * Lets the wrapped content be taken once. The first getContentIfNotHandledOrReturnNull call flags
 * it handled and returns it, and later calls return null. peekContent returns it at any time
 * without changing the flag.
 */
package com.eldevio.pos.common.model;

/**
 * Wraps content that should be handled only once.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public final boolean getHasBeenHandled() {
        return this.hasBeenHandled;
    }

    public final T getContentIfNotHandledOrReturnNull() {
        if (this.hasBeenHandled) {
            return null;
        } else {
            this.hasBeenHandled = true;
            return this.content;
        }
    }

    public final T peekContent() {
        return this.content;
    }
}
