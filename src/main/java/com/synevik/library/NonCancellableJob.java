/*
 * A singleton Job that never keeps a handler. Attaching a child or a completion handler returns
 * the no-op handle, cancel does nothing, and start returns false because the job counts as already
 * active.
 */
package com.synevik.library;

import java.util.concurrent.CancellationException;

// A job that is always active and can never be cancelled.
public final class NonCancellableJob extends AbstractContextElement implements Job {
   public static final NonCancellableJob INSTANCE = new NonCancellableJob();

   private NonCancellableJob() {
      super(Job.KEY);
   }

   public ChildLink attachChild(ChildTask child) {
      return NoOpHandle.INSTANCE;
   }

   public Disposable addCompletionHandler(boolean onCancelling, boolean invokeImmediately, UnaryFunction<? super Throwable, UnitResult> handler) {
      return NoOpHandle.INSTANCE;
   }

   public Disposable addCompletionHandler(UnaryFunction<? super Throwable, UnitResult> handler) {
      return NoOpHandle.INSTANCE;
   }

   public void cancel(CancellationException cause) {
   }

   /**
    * A job that is never cancelled has no cancellation cause to report, so asking for one throws.
    */
   public CancellationException getCancellationException() {
      throw new IllegalStateException("This job is always active");
   }

   public boolean isActive() {
      return true;
   }

   public boolean isCancelled() {
      return false;
   }

   public boolean start() {
      return false;
   }

   public String toString() {
      return "NonCancellable";
   }
}
