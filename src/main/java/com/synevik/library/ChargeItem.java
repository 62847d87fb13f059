package com.synevik.library;

/**
 * One row of a memo's charge list (ChargeAdapter): a discount, a tax of a removed or added item,
 * a memo tax entry or a charge entry, with its title and signed amount.
 */
public final class ChargeItem {
    private String id;
    private String type;
    private double amount;
    private String title = "";
    private boolean taxItem;
    private String taxType;
    private String chargeId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isTaxItem() {
        return taxItem;
    }

    public void setTaxItem(boolean taxItem) {
        this.taxItem = taxItem;
    }

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public String getChargeId() {
        return chargeId;
    }

    public void setChargeId(String chargeId) {
        this.chargeId = chargeId;
    }
}
