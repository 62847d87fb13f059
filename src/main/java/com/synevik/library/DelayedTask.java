/*
 * Runnable that posts a new Action built with 4 to the queue EventDispatcher.queueOf returns for
 * its owner.
 */
package com.synevik.library;

public final class DelayedTask implements Runnable {

  public final EventDispatcher owner;

  public DelayedTask(EventDispatcher owner) {
    this.owner = owner;
  }

  @Override
  public final void run() {
		EventDispatcher.queueOf(this.owner).post(new Action(4));
  }
}
