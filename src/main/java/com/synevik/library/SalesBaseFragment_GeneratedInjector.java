package com.synevik.library;

import com.eldevio.pos.salescounter.sales.SalesBaseFragment;

/**
 * Injector of SalesBaseFragment (the role of its Hilt generated injector): the fragment component
 * that implements it fills the counter grid's injected fields.
 */
public interface SalesBaseFragment_GeneratedInjector {
    void injectSalesBaseFragment(SalesBaseFragment instance);
}
