package com.synevik.library;

import android.app.Activity;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Lifecycle callback that cancels the registered tasks when the containing activity stops.
 */
public final class TaskOnStopCallback extends LifecycleCallback {
  /**
   * A task's completion listener as play-services-tasks 17.2.1 keeps it (zzq, package-private
   * there, so no class here can name it): stopping cancels it.
   */
  public interface Task<T> {
    void cancel();
  }

  /**
   * Weak references let registered tasks be garbage-collected; cleared entries are skipped when
   * cancelling.
   */
  public final List<WeakReference<Task<?>>> tasks = new ArrayList<WeakReference<Task<?>>>();

  public TaskOnStopCallback(LifecycleFragment fragment) {
    super(fragment);
    mLifecycleFragment.addCallback("TaskOnStopCallback", this);
  }

  /** Helper to get (or create) stop callback object from an activity */
  public static TaskOnStopCallback getOrCreate(Activity activity) {

    // Look up a callback already registered on the activity's lifecycle fragment:
    LifecycleFragment fragment = getFragment(activity);
    TaskOnStopCallback callback =
        fragment.getCallbackOrNull("TaskOnStopCallback", TaskOnStopCallback.class);

    // A new callback is built only when the lookup finds none under this name.
    if (callback == null) {
      callback = new TaskOnStopCallback(fragment);
    }

    return callback;
  }

  /** Cancels every task that is still referenced and forgets all of them. */
  @Override
  public final void onStop() {
    // Locks the same list as addTask, so adding while iterating cannot cause
    // ConcurrentModificationException.
    synchronized (tasks) {
      for (WeakReference<Task<?>> ref : tasks) {
        Task<?> task = ref.get();
        if (task != null) {
          task.cancel();
        }
      }
      tasks.clear();
    }
  }

  /** Adds a task to watch for cancellation */
  public final <T> void addTask(Task<T> task) {
    synchronized (tasks) {
      tasks.add(new WeakReference<Task<?>>(task));
    }
  }
}
