/*
 * Keeps only the payment id, order id and signature, without the SDK's user contact, email and
 * data getters.
 */
package com.razorpay;

/** Stand-in for com.razorpay.PaymentData (the Razorpay stand-in never completes a payment). */
public class PaymentData {

    private final String paymentId;
    private final String orderId;
    private final String signature;

    public PaymentData(String paymentId, String orderId, String signature) {
        this.paymentId = paymentId;
        this.orderId = orderId;
        this.signature = signature;
    }

    public String getPaymentId() { return paymentId; }

    public String getOrderId() { return orderId; }

    public String getSignature() { return signature; }
}
