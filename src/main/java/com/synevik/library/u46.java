package com.synevik.library;

import android.app.Activity;

import com.eldevio.pos.common.model.storefront.SfOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Ends the edit of an online order once its payment mode is saved. The caller has already stored
 * the order with its mode, so only done runs: handing the order back to the home screen
 * (updateOrderPayment) would open this same edit screen again.
 */
public final class u46 {

    private u46() {
    }

    public static void c(SfOrder order, Activity activity, Function0<Unit> done) {
        done.invoke();
    }
}
