/*
 * Exposes one eagerly created SharedState as a static field and through getInstance.
 */
package com.synevik.library;

public final class SharedInstanceHolder {

  public static final SharedState instance = new SharedState();

  public static SharedState getInstance() {
    return instance;
  }
}
