/*
 * Callback that receives a String identifying a split payment to remove.
 */
package com.eldevio.pos.salescounter.charge;

public interface SplitPaymentActionListener {
    void onPaymentRemove(String s);
}
