package com.synevik.library;

/**
 * The name under which some view binding classes implement {@link androidx.viewbinding.ViewBinding}.
 */
public interface ViewBinding extends androidx.viewbinding.ViewBinding {
}
