package com.synevik.library;

import com.eldevio.pos.receipt.activity.ReceiptActivity;

/**
 * Injector of ReceiptActivity (the role of its Hilt generated injector): the component that
 * implements it fills the screen's injected fields.
 */
public interface c46 {
    void h(ReceiptActivity instance);
}
