package com.synevik.library;

import com.eldevio.pos.business.activity.CreateBusinessActivity;

/**
 * Injector of CreateBusinessActivity (the role of its Hilt generated injector): the component that implements it
 * fills the screen's injected fields.
 */
public interface k61 {
    void f(CreateBusinessActivity instance);
}
