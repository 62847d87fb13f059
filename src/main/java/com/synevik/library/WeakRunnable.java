package com.synevik.library;

import java.lang.ref.WeakReference;

// Holds the target weakly so a pending task does not keep it alive.
public final class WeakRunnable extends Task {

  public final WeakReference<TaskTarget> weakTarget;
  public WeakRunnable(TaskTarget target) {
      weakTarget = new WeakReference<>(target);
  }

  @Override
  public final void run() {
      TaskTarget target = weakTarget.get();
      // The target was already collected, so the task does nothing instead of failing.
      if (target == null) {
          return;
      }
      TaskTarget.runTask(target);
  }
}
