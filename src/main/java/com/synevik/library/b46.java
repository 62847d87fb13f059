package com.synevik.library;

import com.eldevio.pos.receiptsaudi.activity.ReceiptActivity;

/**
 * Injector of the tax-invoice (Saudi) ReceiptActivity (the role of its Hilt generated injector):
 * the component that implements it fills the screen's injected fields.
 */
public interface b46 {
    void i(ReceiptActivity instance);
}
