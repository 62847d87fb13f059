/*
 * Holds one store front's settings as a plain data object: nested configuration objects for
 * appointments, catalog, contact, cover and home pages, dine-in, domain, locale, orders, pricing,
 * payment and theme, plus texts such as the store name, title, return policy and terms. Each value
 * sits in a public field with a plain getter and setter, and no method checks, copies or derives
 * anything. The cAt, uAt and tAndC accessors carry Firestore @PropertyName tags, and the payment
 * field also carries a Gson @SerializedName, so those keys stay fixed for both Firestore and Gson.
 */
package com.eldevio.pos.common.model;

import com.google.gson.annotations.SerializedName;
import com.google.firebase.firestore.PropertyName;
import com.google.firebase.Timestamp;
import com.eldevio.pos.common.model.storefront.AppointmentConfig;
import com.eldevio.pos.common.model.storefront.CatalogConfig;
import com.eldevio.pos.common.model.storefront.Contact;
import com.eldevio.pos.common.model.storefront.CoverPageConfig;
import com.eldevio.pos.common.model.storefront.DineInConfig;
import com.eldevio.pos.common.model.storefront.DomainConfig;
import com.eldevio.pos.common.model.storefront.HomePageConfig;
import com.eldevio.pos.common.model.storefront.LocaleConfig;
import com.eldevio.pos.common.model.storefront.OrderConfig;
import com.eldevio.pos.common.model.storefront.PaymentConfig;
import com.eldevio.pos.common.model.storefront.PricingConfig;
import com.eldevio.pos.common.model.storefront.ThemeConfig;

import java.util.List;

public class StoreFront {
    public AppointmentConfig appointmentConfig;
    public CatalogConfig catalogConfig;
    public Contact contact;
    public CoverPageConfig coverPageConfig;
    /**
     * This is the only field with an initializer, so a new StoreFront already has a DineInConfig
     * and getDineInConfig returns non-null until setDineInConfig(null) or mapped data replaces it.
     * Every other object and String field starts null, and each boolean starts false.
     */
    public DineInConfig dineInConfig = new DineInConfig();
    public DomainConfig domainConfig;
    public String domainName;
    /**
     * Null until set, and no method turns null into an empty list, so readers see whatever the
     * setter or mapped data supplied.
     */
    public List<String> enabledCountries;
    /**
     * hasCoverPage and hasHomePage are primitives, so absent data leaves them false. They are
     * stored apart from coverPageConfig and homePageConfig, and nothing here keeps a flag and its
     * config consistent.
     */
    public boolean hasCoverPage;
    public boolean hasHomePage;
    public HomePageConfig homePageConfig;
    public LocaleConfig localeConfig;
    public String logoUrl;
    public OrderConfig orderConfig;
    public PricingConfig pricingConfig;
    public String returnPolicy;
    public String storeName;
    public ThemeConfig themeConfig;
    public String title;

    public AppointmentConfig getAppointmentConfig() {
        return appointmentConfig;
    }

    public CatalogConfig getCatalogConfig() {
        return catalogConfig;
    }

    public Contact getContact() {
        return contact;
    }

    public CoverPageConfig getCoverPageConfig() {
        return coverPageConfig;
    }

    public DineInConfig getDineInConfig() {
        return dineInConfig;
    }

    public DomainConfig getDomainConfig() {
        return domainConfig;
    }

    public String getDomainName() {
        return domainName;
    }

    public List<String> getEnabledCountries() {
        return enabledCountries;
    }

    /**
     * Bean-style mappers read getHasCoverPage as the property hasCoverPage, the same name as the
     * field, so the getter and the field describe one key.
     */
    public boolean getHasCoverPage() {
        return hasCoverPage;
    }

    public boolean getHasHomePage() {
        return hasHomePage;
    }

    public HomePageConfig getHomePageConfig() {
        return homePageConfig;
    }

    public LocaleConfig getLocaleConfig() {
        return localeConfig;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public OrderConfig getOrderConfig() {
        return orderConfig;
    }

    public PricingConfig getPricingConfig() {
        return pricingConfig;
    }

    public String getReturnPolicy() {
        return returnPolicy;
    }

    public String getStoreName() {
        return storeName;
    }

    public ThemeConfig getThemeConfig() {
        return themeConfig;
    }

    public String getTitle() {
        return title;
    }

    public void setAppointmentConfig(AppointmentConfig appointmentConfig) {
        this.appointmentConfig = appointmentConfig;
    }

    public void setCatalogConfig(CatalogConfig catalogConfig) {
        this.catalogConfig = catalogConfig;
    }

    public void setContact(Contact contact) {
        this.contact = contact;
    }

    public void setCoverPageConfig(CoverPageConfig coverPageConfig) {
        this.coverPageConfig = coverPageConfig;
    }

    public void setDineInConfig(DineInConfig dineInConfig) {
        this.dineInConfig = dineInConfig;
    }

    public void setDomainConfig(DomainConfig domainConfig) {
        this.domainConfig = domainConfig;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setEnabledCountries(List<String> enabledCountries) {
        this.enabledCountries = enabledCountries;
    }

    public void setHasCoverPage(boolean hasCoverPage) {
        this.hasCoverPage = hasCoverPage;
    }

    public void setHasHomePage(boolean hasHomePage) {
        this.hasHomePage = hasHomePage;
    }

    public void setHomePageConfig(HomePageConfig homePageConfig) {
        this.homePageConfig = homePageConfig;
    }

    public void setLocaleConfig(LocaleConfig localeConfig) {
        this.localeConfig = localeConfig;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setOrderConfig(OrderConfig orderConfig) {
        this.orderConfig = orderConfig;
    }

    public void setPricingConfig(PricingConfig pricingConfig) {
        this.pricingConfig = pricingConfig;
    }

    public void setReturnPolicy(String returnPolicy) {
        this.returnPolicy = returnPolicy;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setThemeConfig(ThemeConfig themeConfig) {
        this.themeConfig = themeConfig;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    //cAt
    public Timestamp cAt;

    /**
     * cAt and uAt stay Firestore Timestamp values on both read and write. Nothing here converts
     * them to Date or fills them from the server clock, so they hold only what the setters or
     * mapped data put in.
     */
    @PropertyName("cAt")
    public Timestamp getcAt() {
        return cAt;
    }

    @PropertyName("cAt")
    public void setcAt(Timestamp cAt) {
        this.cAt = cAt;
    }

    //tAndC
    public String tAndC;

    /**
     * The same PropertyName name, tAndC, is put on both accessors so that they pair with one field.
     */
    @PropertyName("tAndC")
    public String gettAndC() {
        return tAndC;
    }

    @PropertyName("tAndC")
    public void settAndC(String tAndC) {
        this.tAndC = tAndC;
    }

    //uAt
    public Timestamp uAt;

    @PropertyName("uAt")
    public Timestamp getuAt() {
        return uAt;
    }

    @PropertyName("uAt")
    public void setuAt(Timestamp uAt) {
        this.uAt = uAt;
    }

    /**
     * This field is capitalized and has no accessors, so it is mapped only through its
     * annotations. Gson and Firestore both read and write it under the key payment: renaming the
     * field leaves the stored key unchanged, but editing either annotation changes it.
     */
    @SerializedName("payment")
    @PropertyName("payment")
    public PaymentConfig Payment;
}
