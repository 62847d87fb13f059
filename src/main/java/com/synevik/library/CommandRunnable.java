/*
 * Runnable that wraps a task so running it opens a batch on the CameraSession, runs the task
 * inside that batch, then closes the batch.
 */
package com.synevik.library;

public final class CommandRunnable implements Runnable {
  public final Runnable task;

  public final CameraSession dispatcher;

  public CommandRunnable(Owner owner, CameraSession dispatcher, Runnable task) {
    this.dispatcher = dispatcher;
    this.task = task;
  }

  @Override
  public final void run() {
    this.dispatcher.beginBatch();
    this.dispatcher.runInBatch(this.task);
    this.dispatcher.endBatch();
  }
}
