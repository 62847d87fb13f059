package com.razorpay;

/** Stand-in for com.razorpay.PaymentResultWithDataListener. */
public interface PaymentResultWithDataListener {

    void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData);

    void onPaymentError(int code, String response, PaymentData paymentData);
}
