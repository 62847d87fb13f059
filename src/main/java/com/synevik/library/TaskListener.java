package com.synevik.library;

/**
 * Listens to a TaskHandle.
 */
public interface TaskListener {
}
