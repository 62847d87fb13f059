/*
 * Completion observer that keeps its upstream disposable in its own AtomicReference: onSubscribe
 * sets it once through DisposalState, and completion or error overwrite it with the DISPOSED
 * marker, which is what isDisposed tests.
 */
package com.synevik.library;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

public final class EmptyCompletionObserver extends AtomicReference<DisposableResource> implements CompletionObserver, DisposableResource {
  @Override
  public void dispose() {
    DisposalState.dispose(this);
  }

  @Override
  public boolean isDisposed() {
    return get() == DisposalState.DISPOSED;
  }

  @Override
  public void onComplete() {
    lazySet(DisposalState.DISPOSED);
  }

  // No error handler is attached, so errors are reported globally.
  @Override
  public void onError(Throwable th) {
    lazySet(DisposalState.DISPOSED);
    ErrorHooks.onError(new OnErrorNotImplementedException(th));
  }

  @Override
  public void onSubscribe(DisposableResource disposable) {
    DisposalState.setOnce(this, disposable);
  }
}
