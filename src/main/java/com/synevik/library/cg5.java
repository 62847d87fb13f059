package com.synevik.library;

import com.eldevio.pos.printer.fragment.PrinterFragment;

/**
 * Injector of PrinterFragment (the role of its Hilt generated injector): the fragment component
 * that implements it fills the printer settings screen's injected fields.
 */
public interface cg5 {
    void o(PrinterFragment instance);
}
