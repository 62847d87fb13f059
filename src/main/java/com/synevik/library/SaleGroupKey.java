package com.synevik.library;

import java.util.Objects;

/**
 * A group of the pie chart's sales list: the payment mode or cashier id it groups by, whether it
 * groups cashiers (paid by a user, whose name is then looked up), its total, share in percent,
 * number of sales and whether it shows expanded. Groups are equal when their ids are.
 */
public class SaleGroupKey {

    private final String userId;
    private boolean paid;
    private String name;
    private double amount;
    private int percent;
    private int count;
    public boolean expanded;

    public SaleGroupKey(String userId) {
        this.userId = userId == null ? "" : userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public boolean isPaid() {
        return paid;
    }

    /** The shown name: the looked-up cashier name, else the id. */
    public String getName() {
        return name != null ? name : userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** A cashier group whose name has not been looked up yet. */
    public boolean needsCustomerInfo() {
        return paid && name == null && !userId.isEmpty() && !userId.equalsIgnoreCase("Old");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SaleGroupKey && Objects.equals(userId, ((SaleGroupKey) o).userId);
    }

    @Override
    public int hashCode() {
        return userId.hashCode();
    }
}
