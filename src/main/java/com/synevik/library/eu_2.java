package com.synevik.library;

import com.eldevio.pos.salescounter.activity.BarcodeActivity;

/**
 * Injector of BarcodeActivity (the role of its Hilt generated injector): the component that
 * implements it fills the screen's injected fields.
 */
public interface eu_2 {
    void l(BarcodeActivity instance);
}
