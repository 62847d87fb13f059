package com.synevik.library;

import android.graphics.Bitmap;

import com.eldevio.pos.common.model.Sale;

/**
 * What an estimate (quotation) prints: the sale, the business details and the print options;
 * some details are read under a second name (heading, address, phone ...).
 */
public class EstimateInfo {

    /** Print options of this estimate. */
    private EstimateOptions options = new EstimateOptions();
    /** The sale the estimate is for. */
    private Sale sale = new Sale();
    /** Title printed at the top. */
    private String title = "";
    private String businessName = "";
    private String businessAddress = "";
    private String businessPhone = "";
    private String businessEmail = "";
    private String businessWebsite = "";
    private String businessTaxNo = "";
    /** Logo printed at the top; null for none. */
    private Bitmap logo = null;
    /** Currency symbol of the business. */
    private String currency = "";
    /** Base font size of the rendered estimate, in CSS units (e.g. 31px). */
    private String rootFontSize = "";

    public EstimateOptions getOptions() {
        return options;
    }

    public EstimateOptions a() {
        return options;
    }

    public void setOptions(EstimateOptions options) {
        this.options = options;
    }

    public Sale getSale() {
        return sale;
    }

    public void setSale(Sale sale) {
        this.sale = sale;
    }

    public String getTitle() {
        return title;
    }

    public String getHeading() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBusinessName() {
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getBusinessAddress() {
        return businessAddress;
    }

    public String getAddress() {
        return businessAddress;
    }

    public void setBusinessAddress(String businessAddress) {
        this.businessAddress = businessAddress;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public String getPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getBusinessEmail() {
        return businessEmail;
    }

    public String getEmail() {
        return businessEmail;
    }

    public void setBusinessEmail(String businessEmail) {
        this.businessEmail = businessEmail;
    }

    public String getBusinessWebsite() {
        return businessWebsite;
    }

    public void setBusinessWebsite(String businessWebsite) {
        this.businessWebsite = businessWebsite;
    }

    public String getBusinessTaxNo() {
        return businessTaxNo;
    }

    public String getTaxNumber() {
        return businessTaxNo;
    }

    public void setBusinessTaxNo(String businessTaxNo) {
        this.businessTaxNo = businessTaxNo;
    }

    public Bitmap getLogo() {
        return logo;
    }

    public Bitmap getBitmap() {
        return logo;
    }

    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getRootFontSize() {
        return rootFontSize;
    }

    public void setRootFontSize(String rootFontSize) {
        this.rootFontSize = rootFontSize;
    }

    public void m(String rootFontSize) {
        this.rootFontSize = rootFontSize;
    }

}
