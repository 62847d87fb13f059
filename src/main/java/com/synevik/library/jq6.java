package com.synevik.library;

/** The sales counter screen (StateValue.salesFragmentListner). */
public interface jq6 {
    /** Shows or hides the barcode search state. */
    void C0(boolean show);

    /** Searches the items for the text typed. */
    void P(String text);

    /** The business has no items. */
    void empty();

    /** Items changed: show them again. */
    void update();
}
