package com.synevik.library;

/**
 * Tag interface: it has no members.
 */
public interface MarkerBase {
}
