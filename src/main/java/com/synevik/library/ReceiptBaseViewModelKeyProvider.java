package com.synevik.library;

/** The key under which the view model component makes ReceiptBaseViewModel: its class name. */
public final class ReceiptBaseViewModelKeyProvider {
    private ReceiptBaseViewModelKeyProvider() {
    }

    public static String provide() {
        return "com.eldevio.pos.receipt.viewmodels.ReceiptBaseViewModel";
    }
}
