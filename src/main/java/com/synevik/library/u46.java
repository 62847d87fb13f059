package com.synevik.library;

import android.app.Activity;

import com.eldevio.pos.common.model.storefront.SfOrder;
import com.eldevio.pos.common.singleton.StateValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Records the payment of an edited online order once its payment mode is saved: the home screen
 * (StateValue.stateHomeBaseListener) pushes it to the order's receipt, then done runs.
 */
public final class u46 {

    private u46() {
    }

    public static void c(SfOrder order, Activity activity, Function0<Unit> done) {
        if (order != null && order.getMode() != null && !order.getMode().isEmpty()
                && StateValue.stateHomeBaseListener != null) {
            StateValue.stateHomeBaseListener.updateOrderPayment(order);
        }
        done.invoke();
    }
}
