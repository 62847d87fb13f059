package com.synevik.library;

/**
 * The tax-invoice QR payload builder under the obfuscated name the Saudi receipt screen uses:
 * d seller name, f tax number, c time stamp, g total with tax, e tax total, b builds.
 * Hands on to QrCodeContentBuilder.
 */
public class lp8 {

    private final QrCodeContentBuilder builder = new QrCodeContentBuilder();

    public lp8 d(String storeName) {
        builder.setStoreName(storeName);
        return this;
    }

    public lp8 f(String taxNumber) {
        builder.setTaxNumber(taxNumber);
        return this;
    }

    public lp8 c(String timestamp) {
        builder.setTimestamp(timestamp);
        return this;
    }

    public lp8 g(String totalAmount) {
        builder.setTotalAmount(totalAmount);
        return this;
    }

    public lp8 e(String taxAmount) {
        builder.setTaxAmount(taxAmount);
        return this;
    }

    public String b() {
        return builder.build();
    }
}
