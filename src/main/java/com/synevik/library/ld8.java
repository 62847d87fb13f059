package com.synevik.library;

/**
 * androidx.viewbinding.ViewBinding under the short name some of the SDK's bindings implement.
 */
public interface ld8 extends androidx.viewbinding.ViewBinding {
}
