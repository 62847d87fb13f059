/*
 * Declares the sending side of a channel of E. It has a suspending send that takes a continuation,
 * a non-suspending trySend, close with an optional cause, and a close handler.
 */
package com.synevik.library;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface SendChannel<E> {

    boolean isClosedForSend();

    void invokeOnClose(Function1<? super Throwable, Unit> onClose);

    Object trySend(E element);

    boolean close(Throwable cause);

    Object send(E element, Continuation<? super Unit> continuation);

    final class DefaultImpls {

        public static boolean close$default(SendChannel self, Throwable cause, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            } else {
                // Bit 0 of mask means the caller left out cause, so it defaults to null. Mask 1
                // gives close(null), and mask 0 passes the given cause on.
                if ((mask & 1) != 0) {
                    cause = null;
                }
                return self.close(cause);
            }
        }
    }
}
