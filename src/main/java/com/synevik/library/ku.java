package com.synevik.library;

/**
 * Injector of ju (the role of its Hilt generated injector): the component that implements it
 * fills the barcode-scanning base's injected fields.
 */
public interface ku {
    void c(ju instance);
}
