/*
 * Eagerly built sole instance, with a private constructor and no state.
 */
package com.synevik.library;

public final class SingletonHolder {

  public static final SingletonHolder INSTANCE = new SingletonHolder();

  private SingletonHolder() {}

}
