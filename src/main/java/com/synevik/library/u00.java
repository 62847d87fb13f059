package com.synevik.library;

/** The billing (cart) screen (StateValue.billingFragmentListner). */
public interface u00 {
    /** The charge screen closed: show the cart again. */
    void F0();

    /** Parks the sale for this customer. */
    void p0(String email, String phone, String type, String name, String address);

    void onSyncStarted();

    void onSyncFinished();
}
