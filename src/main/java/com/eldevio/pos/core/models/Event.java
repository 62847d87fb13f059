package com.eldevio.pos.core.models;

/**
 * peekContent returns the content whether or not it was handled and leaves the flag unchanged. A
 * null content comes back as null either way.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled;

    public Event(T content) {
        this.content = content;
    }

    // Returns the content only on the first call; later calls get null.
    public final T getContentIfNotHandledOrReturnNull() {
        if (this.hasBeenHandled) {
            return null;
        }
        this.hasBeenHandled = true;
        return this.content;
    }

    public final boolean getHasBeenHandled() {
        return this.hasBeenHandled;
    }

    public final T peekContent() {
        return this.content;
    }
}
