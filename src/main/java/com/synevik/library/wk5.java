package com.synevik.library;

/**
 * Provider of a binding (the role of javax.inject.Provider in the generated component): get()
 * returns an instance each time it is asked.
 */
public interface wk5<T> extends javax.inject.Provider<T> {
}
