package com.synevik.library;

/** Stands in for the obfuscated name of ML Kit's BarcodeScanning (ML Kit is not served): a() is getClient. */
public final class su {
    private su() {
    }

    /** getClient */
    public static qu a() {
        return new qu();
    }
}
