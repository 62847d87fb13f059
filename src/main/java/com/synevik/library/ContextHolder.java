/*
 * Keeps the latest Context and pushes it to listeners: setContext notifies each current listener,
 * and addListener notifies a new one at once if a context is set.
 */
package com.synevik.library;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ContextHolder {
  public final Set<ContextListener> listeners = new CopyOnWriteArraySet<>();
  public volatile Context context;

  public synchronized void setContext(Context context) {
    this.context = context;
    for (ContextListener listener : listeners) {
      listener.onContextAvailable(context);
    }
  }

  /**
   * Because this shares the lock with setContext, a listener added during setContext is notified
   * by one of the two calls and is not missed.
   */
  public synchronized void addListener(ContextListener listener) {
    if (context != null) {
      listener.onContextAvailable(context);
    }
    listeners.add(listener);
  }

  public void removeListener(ContextListener listener) {
    listeners.remove(listener);
  }

  public void clearContext() {
    context = null;
  }

  public Context getContext() {
    return context;
  }
}
