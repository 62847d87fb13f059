package com.synevik.library;

/** Stands in for the obfuscated name of ML Kit's Barcode (ML Kit is not served): b() is getRawValue. */
public class st {
    private final String rawValue;

    public st(String rawValue) {
        this.rawValue = rawValue;
    }

    /** getRawValue */
    public String b() {
        return rawValue;
    }
}
