package com.synevik.library;

/** Listener of the receipt screen (StateValue.stateReceiptListner); nothing calls through it yet. */
public interface x87 {
}
