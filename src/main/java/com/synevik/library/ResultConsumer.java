/*
 * Callback that keeps the last value passed to accept in a public field, replacing any earlier
 * one.
 */
package com.synevik.library;

public final class ResultConsumer implements ValueCallback<pm1> {
    public pm1 value;

    @Override // com.synevik.library.ValueCallback
    public final void accept(pm1 value) throws Exception {
        this.value = value;
    }
}
