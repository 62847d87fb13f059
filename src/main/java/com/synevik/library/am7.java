package com.synevik.library;

import com.eldevio.resto.tm.activity.TableCounterActivity;

/**
 * Injector of TableCounterActivity (the role of its Hilt generated injector): the component that
 * implements it fills the screen's injected fields.
 */
public interface am7 {
    void o(TableCounterActivity instance);
}
