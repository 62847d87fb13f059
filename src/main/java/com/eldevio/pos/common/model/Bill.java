package com.eldevio.pos.common.model;

import com.google.firebase.Timestamp;

/**
 * One bill as the reports read it: its amounts, who took it and how it was paid, its receipt and
 * number, and when it was made. A1 is the record that holds these values.
 */
public interface Bill {

    double getTotal();

    double getTax();

    double getDiscount();

    double getProfit();

    String getMode();

    String getBy();

    String getReceiptId();

    String getBillNumber();

    Timestamp getcAt();
}
