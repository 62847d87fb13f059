package com.synevik.library;

/**
 * Something that can be cancelled; a TaskHandle is one.
 */
public interface Cancelable {
}
