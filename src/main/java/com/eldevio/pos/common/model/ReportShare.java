/*
 * Holds the text of a sales report as message/value string pairs, plus one date-range string, so
 * the whole report can be passed around as a single Serializable object. Every field is public and
 * also has a plain getter and setter, so code may use either style and both see the same state.
 * Nothing is computed or checked here.
 */
package com.eldevio.pos.common.model;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can go through standard Java serialization. All 27 fields
 * are Strings, so the whole object serializes with no extra handling.
 */
public class ReportShare implements Serializable {
    /**
     * Fields come in xMessage/xValue pairs with matching accessors, and dateRange is the only
     * field without a partner. All of them start as null, because nothing assigns them on
     * construction.
     */
    public String dateRange,saleMessage,saleValue,saleCountMessage,saleCountValue,
    taxMessage,taxValue,discountMessage,discountValue,avgTicketMessage,
    avgTicketValue,paymentMessage,paymentValue,cashierMessage,cashierValue,
    profitMessage,profitValue;
    /**
     * The second group of pairs covers low stocks, expiry stocks, profit/expense, top stock and
     * top customer. Any pair the producer never fills in reads back as null.
     */
    public String lowStocksMessage,lowStocksValue,expiryStocksMessage,expiryStocksValue,
    profitExpenseMessage,profitExpenseValue,topStockMessage,topStockValue,topCustomerMessage,topCustomerValue;


    /**
     * The no-argument constructor leaves every field null. Callers fill in only the pairs they
     * need, through the setters or the public fields.
     */
    public ReportShare() {}

    /**
     * Getters return the field exactly as stored, with no default for null, so code that formats
     * the report has to handle missing pairs itself.
     */
    public String getAvgTicketMessage() {
        return avgTicketMessage;
    }

    public String getAvgTicketValue() {
        return avgTicketValue;
    }

    public String getCashierMessage() {
        return cashierMessage;
    }

    public String getCashierValue() {
        return cashierValue;
    }

    /**
     * dateRange is returned as the stored string. This class never parses it or checks it as a
     * range.
     */
    public String getDateRange() {
        return dateRange;
    }

    public String getDiscountMessage() {
        return discountMessage;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getExpiryStocksMessage() {
        return expiryStocksMessage;
    }

    public String getExpiryStocksValue() {
        return expiryStocksValue;
    }

    public String getLowStocksMessage() {
        return lowStocksMessage;
    }

    public String getLowStocksValue() {
        return lowStocksValue;
    }

    public String getPaymentMessage() {
        return paymentMessage;
    }

    public String getPaymentValue() {
        return paymentValue;
    }

    public String getProfitExpenseMessage() {
        return profitExpenseMessage;
    }

    public String getProfitExpenseValue() {
        return profitExpenseValue;
    }

    public String getProfitMessage() {
        return profitMessage;
    }

    public String getProfitValue() {
        return profitValue;
    }

    public String getSaleCountMessage() {
        return saleCountMessage;
    }

    public String getSaleCountValue() {
        return saleCountValue;
    }

    public String getSaleMessage() {
        return saleMessage;
    }

    public String getSaleValue() {
        return saleValue;
    }

    public String getTaxMessage() {
        return taxMessage;
    }

    public String getTaxValue() {
        return taxValue;
    }

    public String getTopCustomerMessage() {
        return topCustomerMessage;
    }

    public String getTopCustomerValue() {
        return topCustomerValue;
    }

    public String getTopStockMessage() {
        return topStockMessage;
    }

    public String getTopStockValue() {
        return topStockValue;
    }

    /**
     * Setters assign the argument directly, with no null, empty or format check. Passing null
     * clears that part of the report.
     */
    public void setAvgTicketMessage(String avgTicketMessage) {
        this.avgTicketMessage = avgTicketMessage;
    }

    public void setAvgTicketValue(String avgTicketValue) {
        this.avgTicketValue = avgTicketValue;
    }

    public void setCashierMessage(String cashierMessage) {
        this.cashierMessage = cashierMessage;
    }

    public void setCashierValue(String cashierValue) {
        this.cashierValue = cashierValue;
    }

    /**
     * Any string is accepted for the date range, because nothing here interprets it.
     */
    public void setDateRange(String dateRange) {
        this.dateRange = dateRange;
    }

    public void setDiscountMessage(String discountMessage) {
        this.discountMessage = discountMessage;
    }

    public void setDiscountValue(String discountValue) {
        this.discountValue = discountValue;
    }

    public void setExpiryStocksMessage(String expiryStocksMessage) {
        this.expiryStocksMessage = expiryStocksMessage;
    }

    public void setExpiryStocksValue(String expiryStocksValue) {
        this.expiryStocksValue = expiryStocksValue;
    }

    public void setLowStocksMessage(String lowStocksMessage) {
        this.lowStocksMessage = lowStocksMessage;
    }

    public void setLowStocksValue(String lowStocksValue) {
        this.lowStocksValue = lowStocksValue;
    }

    public void setPaymentMessage(String paymentMessage) {
        this.paymentMessage = paymentMessage;
    }

    public void setPaymentValue(String paymentValue) {
        this.paymentValue = paymentValue;
    }

    public void setProfitExpenseMessage(String profitExpenseMessage) {
        this.profitExpenseMessage = profitExpenseMessage;
    }

    public void setProfitExpenseValue(String profitExpenseValue) {
        this.profitExpenseValue = profitExpenseValue;
    }

    public void setProfitMessage(String profitMessage) {
        this.profitMessage = profitMessage;
    }

    public void setProfitValue(String profitValue) {
        this.profitValue = profitValue;
    }

    public void setSaleCountMessage(String saleCountMessage) {
        this.saleCountMessage = saleCountMessage;
    }

    public void setSaleCountValue(String saleCountValue) {
        this.saleCountValue = saleCountValue;
    }

    public void setSaleMessage(String saleMessage) {
        this.saleMessage = saleMessage;
    }

    public void setSaleValue(String saleValue) {
        this.saleValue = saleValue;
    }

    public void setTaxMessage(String taxMessage) {
        this.taxMessage = taxMessage;
    }

    public void setTaxValue(String taxValue) {
        this.taxValue = taxValue;
    }

    public void setTopCustomerMessage(String topCustomerMessage) {
        this.topCustomerMessage = topCustomerMessage;
    }

    public void setTopCustomerValue(String topCustomerValue) {
        this.topCustomerValue = topCustomerValue;
    }

    public void setTopStockMessage(String topStockMessage) {
        this.topStockMessage = topStockMessage;
    }

    /**
     * Every field declared in this class has exactly one getter and one setter. Adding a new pair
     * means adding the fields and both accessors, so the two access styles stay in step.
     */
    public void setTopStockValue(String topStockValue) {
        this.topStockValue = topStockValue;
    }
}
