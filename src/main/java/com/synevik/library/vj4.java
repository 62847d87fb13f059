package com.synevik.library;

/** The modifiers tab of the inventory screen: q0() loads the modifiers again when the tab is selected. */
public interface vj4 {
    void q0();
}
