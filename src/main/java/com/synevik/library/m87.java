package com.synevik.library;

/** The create-business screen (StateValue.stateCreateBusinessListner), implemented by CreateBusinessActivity. */
public interface m87 {
    void o(String contactId);
}
