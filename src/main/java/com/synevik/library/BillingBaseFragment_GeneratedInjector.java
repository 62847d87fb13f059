package com.synevik.library;

import com.eldevio.pos.salescounter.billing.BillingBaseFragment;

/**
 * Injector of BillingBaseFragment (the role of its Hilt generated injector): the fragment
 * component that implements it fills the cart's injected fields.
 */
public interface BillingBaseFragment_GeneratedInjector {
    void injectBillingBaseFragment(BillingBaseFragment instance);
}
