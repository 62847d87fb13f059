/*
 * invoke casts its argument to Throwable and calls D, which ignores that cause and passes E()
 * through continuation.u into continuation.I; invoke then returns Unit.
 */
package com.synevik.library;

import kotlin.Unit;

public final class ContinuationCancelHandler extends ro3 {
    public final rh0<?> continuation;

    public ContinuationCancelHandler(rh0<?> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void D(Throwable cause) {
        rh0<?> cont = this.continuation;
        cont.I(cont.u(E()));
    }

    @Override
    public Object invoke(Object obj) {
        D((Throwable) obj);
        return Unit.INSTANCE;
    }
}
