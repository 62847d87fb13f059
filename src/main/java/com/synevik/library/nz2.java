package com.synevik.library;

import com.eldevio.pos.main.activity.HomeBaseActivity;

/**
 * Injector of HomeBaseActivity (the role of its Hilt generated injector): the component that implements it
 * fills the home screen's injected fields.
 */
public interface nz2 {
    void e(HomeBaseActivity instance);
}
