package com.synevik.library;

/**
 * A resource that can be disposed (the upstream of an observer).
 */
public interface pm1 {
}
