package com.synevik.library;

/**
 * The input an ObjectCreator builds from.
 */
public interface s61 {
}
