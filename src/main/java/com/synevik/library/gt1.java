package com.synevik.library;

import com.eldevio.pos.salescounter.activity.EditSaleActivity;

/**
 * Injector of EditSaleActivity (the role of its Hilt generated injector): the component that
 * implements it fills the screen's injected fields.
 */
public interface gt1 {
    void b(EditSaleActivity instance);
}
