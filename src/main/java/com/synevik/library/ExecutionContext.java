package com.synevik.library;

import java.util.HashMap;
import java.util.Map;

/**
 * The context a coroutine runs in (kotlin's CoroutineContext): a set of elements, each found by its
 * key. plus gives a context with one more element (or the element replaced).
 */
public class ExecutionContext {

    /** Names an element of a context; E is the element's type. */
    public static final class Key<E extends Element> {
        private final String name;

        public Key(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    /** An element of a context, found by its key. */
    public interface Element {
        Key<?> getKey();
    }

    public static final ExecutionContext EMPTY = new ExecutionContext(new HashMap<>());

    private final Map<Key<?>, Element> elements;

    private ExecutionContext(Map<Key<?>, Element> elements) {
        this.elements = elements;
    }

    @SuppressWarnings("unchecked")
    public <E extends Element> E get(Key<E> key) {
        return (E) this.elements.get(key);
    }

    public ExecutionContext plus(Element element) {
        Map<Key<?>, Element> copy = new HashMap<>(this.elements);
        copy.put(element.getKey(), element);
        return new ExecutionContext(copy);
    }
}
