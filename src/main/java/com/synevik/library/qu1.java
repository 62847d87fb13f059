package com.synevik.library;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;

/**
 * An event emitter: listeners are added per event (g), removed (f) and called with the event's arguments (a).
 */
public class qu1 {

    private final ConcurrentMap<String, ConcurrentLinkedQueue<a>> callbacks = new ConcurrentHashMap<>();

    /** Adds the listener to the event. */
    public qu1 g(String event, a listener) {
        ConcurrentLinkedQueue<a> listeners = callbacks.get(event);
        if (listeners == null) {
            listeners = new ConcurrentLinkedQueue<>();
            ConcurrentLinkedQueue<a> existing = callbacks.putIfAbsent(event, listeners);
            if (existing != null) {
                listeners = existing;
            }
        }
        listeners.add(listener);
        return this;
    }

    /** Removes the listener from the event. */
    public qu1 f(String event, a listener) {
        ConcurrentLinkedQueue<a> listeners = callbacks.get(event);
        if (listeners != null) {
            listeners.remove(listener);
        }
        return this;
    }

    /** Calls each listener of the event with the arguments. */
    public qu1 a(String event, Object... args) {
        ConcurrentLinkedQueue<a> listeners = callbacks.get(event);
        if (listeners != null) {
            for (a listener : listeners) {
                listener.a(args);
            }
        }
        return this;
    }

    /** Listens to an event. */
    public interface a {

        void a(Object... args);
    }
}
