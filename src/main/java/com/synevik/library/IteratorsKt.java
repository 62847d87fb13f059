/*
 * Adapts a g67 to java.util.Iterator: it steps an index from 0 while it is below t(), reads each
 * element with u, and rejects removal.
 */
package com.synevik.library;

import androidx.annotation.NonNull;

import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

/**
 * Provides an {@link Iterator} over the values of a {@link g67}.
 */
public final class IteratorsKt {

  @NonNull
  public static final <T> Iterator<T> iterator(@NonNull g67<T> receiver) {
    Intrinsics.checkParameterIsNotNull(receiver, "receiver$0");
    final g67<T> array = receiver;
    return new Iterator<T>() {
      // Starts at 0 and is shared by hasNext and next; t() is read on every hasNext call.
      private int index;

      @Override
      public boolean hasNext() {
        return index < array.t();
      }

      @Override
      public T next() {
        return array.u(index++);
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
      }

    };
  }
}
