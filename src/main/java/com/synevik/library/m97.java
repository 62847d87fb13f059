package com.synevik.library;

import com.eldevio.pos.salescounter.status.StatusActivity;

/**
 * Injector of StatusActivity (the role of its Hilt generated injector): the activity component
 * that implements it fills the status screen's injected fields.
 */
public interface m97 {
    void d(StatusActivity instance);
}
