package com.synevik.library;

/**
 * The state of a TaskHandle.
 */
public interface TaskState {
}
