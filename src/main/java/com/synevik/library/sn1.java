package com.synevik.library;

/**
 * The entity a ChangeRecord is about.
 */
public interface sn1 {
}
