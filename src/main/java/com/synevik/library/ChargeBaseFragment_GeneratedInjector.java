package com.synevik.library;

import com.eldevio.pos.salescounter.charge.ChargeBaseFragment;

/**
 * Injector of ChargeBaseFragment (the role of its Hilt generated injector): the fragment component
 * that implements it fills the charge sheet's injected fields.
 */
public interface ChargeBaseFragment_GeneratedInjector {
    void injectChargeBaseFragment(ChargeBaseFragment instance);
}
