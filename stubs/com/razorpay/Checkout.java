package com.razorpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for com.razorpay.Checkout (Razorpay is not served here): opening the checkout refuses
 * the payment at once, reporting onPaymentError to the activity, so nothing is paid.
 */
public class Checkout {

    public static final int NETWORK_ERROR = 0;
    public static final int INVALID_OPTIONS = 1;
    public static final int PAYMENT_CANCELED = 2;

    private String keyId;

    public void setKeyID(String keyId) {
        this.keyId = keyId;
    }

    public void open(Activity activity, Object options) {
        if (activity instanceof PaymentResultWithDataListener) {
            PaymentResultWithDataListener listener = (PaymentResultWithDataListener) activity;
            new Handler(Looper.getMainLooper()).post(() -> listener.onPaymentError(NETWORK_ERROR,
                    "{\"error\":{\"description\":\"unpaid: Razorpay is not served here\"}}", new PaymentData(null, null, null)));
        }
    }
}
