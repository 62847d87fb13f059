/*
 * Abstract source that accepts t14 listeners, can be invalidated, and supplies a string token
 * asynchronously as a Task.
 */
package com.synevik.library;

import com.google.android.gms.tasks.Task;

public abstract class ObservableSource<T> {

  public abstract void subscribe(
      t14<T> listener);

  public abstract void invalidate();

  public abstract Task<String> getToken();
}
