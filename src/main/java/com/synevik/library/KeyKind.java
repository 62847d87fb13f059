package com.synevik.library;

/**
 * The kind of key a ValueNode is stored under.
 */
public interface KeyKind {
}
