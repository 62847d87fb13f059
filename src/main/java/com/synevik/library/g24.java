package com.synevik.library;

/**
 * Observer of a report view model's output: a(value) gets each value that the output hands on
 * (the report fragments pass it to the outputs' p(..) and g(..)).
 */
public interface g24<T> {
    void a(T value);
}
