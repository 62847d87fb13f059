/*
 * A fluent wrapper over one QrCodeContentBuilder. Each with- method sets one of the five fields
 * and returns this, and each set- method is a second name for the matching with- method. build
 * encodes whatever has been set, and any field never set stays an empty string.
 */
package com.synevik.library;

/**
 * Content of a tax-invoice QR code (seller, tax number, time stamp, total, tax total), built by
 * QrCodeContentBuilder as tag-length-value fields, Base64 encoded.
 */
public final class QrPayloadBuilder {

    private final QrCodeContentBuilder content = new QrCodeContentBuilder();

    public QrPayloadBuilder withSellerName(String value) {
        // The value is passed on as given; unlike QrCodeBuilder, there is no null-to-empty step
        // here.
        content.setStoreName(value);
        return this;
    }

    public QrPayloadBuilder withVatNumber(String value) {
        content.setTaxNumber(value);
        return this;
    }

    public QrPayloadBuilder withTimestamp(String value) {
        content.setTimestamp(value);
        return this;
    }

    public QrPayloadBuilder withTotal(String value) {
        content.setTotalAmount(value);
        return this;
    }

    public QrPayloadBuilder withVatTotal(String value) {
        content.setTaxAmount(value);
        return this;
    }

    public QrPayloadBuilder setName(String value) {
        return withSellerName(value);
    }

    public QrPayloadBuilder setVatNumber(String value) {
        return withVatNumber(value);
    }

    public QrPayloadBuilder setDate(String value) {
        return withTimestamp(value);
    }

    public QrPayloadBuilder setTotal(String value) {
        return withTotal(value);
    }

    public QrPayloadBuilder setTax(String value) {
        return withVatTotal(value);
    }

    /**
     * Can be called more than once; each call encodes the fields as they stand at that moment.
     */
    public String build() {
        return content.build();
    }
}
