package com.synevik.library;

/**
 * Subscribers receive T values, and invalidate and getToken are left to subclasses.
 */
public abstract class ObservableSource<T> {

  public abstract void subscribe(
      t14<T> listener);

  public abstract void invalidate();

  public abstract co7<String> getToken();
}
