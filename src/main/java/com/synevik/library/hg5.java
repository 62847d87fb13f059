package com.synevik.library;

import com.eldevio.pos.printer.activity.PrinterHomeActivity;

/**
 * Injector of PrinterHomeActivity (the role of its Hilt generated injector): the activity
 * component that implements it fills the printer list's injected fields.
 */
public interface hg5 {
    void m(PrinterHomeActivity instance);
}
