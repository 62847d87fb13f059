package com.synevik.library;

/**
 * What an ObjectCreator builds.
 */
public interface my7 {
}
