/*
 * Holds one receipt's or estimate's print settings as plain mutable fields that start with the
 * defaults set below. Every setter stores its argument as given, with no range, null or key check.
 * Every reader of an option returns that same field, so a value written under one name is what
 * every other name for it returns. For example, setFooterMessage("Thanks") makes getLastMessage,
 * getFooter and thankYouNote return "Thanks" too. Calls may come in any order, and a fresh
 * instance is usable at once.
 */
package com.synevik.library;

/**
 * Print options of one receipt or estimate: paper width, spacing, currency, font size and which
 * parts are shown. Callers name the same option in several ways (isShowX/getShowX/showX(), a few
 * older names); each option is one field here and every name reads or writes it.
 */
public class EstimateOptions {

    /** Printable width of the paper in mm (48 for 58 mm paper, 72 for 80 mm). */
    private int printWidthInMm = 48;
    /** Space between lines in mm, for graphical receipts. */
    private int spaceBetweenLinesInMm = 2;
    /** An empty line between items, for text receipts. */
    private boolean addLineSpaceBetweenItems = false;
    /** Currency printed before amounts. */
    private String currencySymbol = "";
    /** Font size key of graphical receipts: small, medium or large. */
    private String fontSize = "medium";
    /**
     * Off by default; isShowAmountSaved, getShowAmountSaved and showAmountSaved() all read this
     * one flag.
     */
    private boolean showAmountSaved = false;
    /** Line printed with the amount saved. */
    private String amountSavedTemplate = "You saved {{amount}}";
    /**
     * Off by default. Its label below is read and written only through getListPriceLabel and
     * setListPriceLabel, with no alias.
     */
    private boolean showListPrice = false;
    private String listPriceLabel = "List Price";
    private boolean showRate = true;
    /**
     * Customer phone, customer address and the logo all start hidden, so a fresh instance prints
     * none of them until a caller turns them on.
     */
    private boolean showCustomerPhone = false;
    private boolean showCustomerAddress = false;
    private boolean showLogo = false;
    /**
     * Every flag from here through showCashierName starts true. A fresh instance therefore shows
     * the business address, phone, website and tax number, the item count, the powered-by line,
     * the payment details, the change returned and the cashier name.
     */
    private boolean showBusinessAddress = true;
    private boolean showBusinessPhone = true;
    private boolean showBusinessWebsite = true;
    private boolean showBusinessTaxNo = true;
    private boolean showNumberOfItems = true;
    private boolean showPoweredBy = true;
    private boolean showPaymentDetails = true;
    private boolean showChangeReturned = true;
    private boolean showCashierName = true;
    /** Closing message (thank-you note) of the receipt. */
    private String lastMessage = "";
    /**
     * Language of the receipt. Its callers keep this default unless the app's own language is
     * chosen (ReceiptTemplateHelper), and the renderers need resources for it (a blank code has
     * none), so it starts as the invoice's default primary language (ReceiptPrintSettings).
     */
    private String langCode = "en";
    /** Second language printed beside the first (tax-invoice builds only): the invoice's default second language. */
    private String secondaryLangCode = "ar";
    /**
     * These six also start true. showShopName has only three accessors, isShowShopName,
     * getShowShopName and setShowShopName, near the end of the class.
     */
    private boolean showEmail = true;
    private boolean showNotes = true;
    private boolean showSubtitle = true;
    private boolean showTagline = true;
    private boolean showSubFooter = true;
    private boolean showShopName = true;

    /**
     * Returns the width in millimetres as stored: 48 on a fresh instance, or whatever
     * setPrintWidthInMm last wrote.
     */
    public int getPrintWidthInMm() {
        return printWidthInMm;
    }

    /**
     * Returns printWidthInMm itself, with no conversion, so on a fresh instance this gives 48, the
     * same as getPrintWidthInMm.
     */
    public int getCharsPerLine() {
        return printWidthInMm;
    }

    public int j() {
        return printWidthInMm;
    }

    /**
     * Returns the int printWidthInMm. The font size key string comes from getFontSize,
     * getFontSizeKey, e() or fontSizeName() instead.
     */
    public int fontSize() {
        return printWidthInMm;
    }

    /**
     * Stores any int, including 0 or a negative value. getPrintWidthInMm, getCharsPerLine, j() and
     * fontSize() all return it afterwards.
     */
    public void setPrintWidthInMm(int printWidthInMm) {
        this.printWidthInMm = printWidthInMm;
    }

    public int getSpaceBetweenLinesInMm() {
        return spaceBetweenLinesInMm;
    }

    /**
     * getLineSpacing and lineHeightScale return the same millimetre count as
     * getSpaceBetweenLinesInMm, 2 by default, with no scaling.
     */
    public int getLineSpacing() {
        return spaceBetweenLinesInMm;
    }

    public int lineHeightScale() {
        return spaceBetweenLinesInMm;
    }

    public void setSpaceBetweenLinesInMm(int spaceBetweenLinesInMm) {
        this.spaceBetweenLinesInMm = spaceBetweenLinesInMm;
    }

    public boolean isAddLineSpaceBetweenItems() {
        return addLineSpaceBetweenItems;
    }

    public boolean getAddLineSpaceBetweenItems() {
        return addLineSpaceBetweenItems;
    }

    /**
     * addItemSpacing, showSpacing and getShowItemSpacing further down all read
     * addLineSpaceBetweenItems, which is false until setAddLineSpaceBetweenItems(true).
     */
    public boolean addItemSpacing() {
        return addLineSpaceBetweenItems;
    }

    public boolean showSpacing() {
        return addLineSpaceBetweenItems;
    }

    public void setAddLineSpaceBetweenItems(boolean addLineSpaceBetweenItems) {
        this.addLineSpaceBetweenItems = addLineSpaceBetweenItems;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyPrefix() {
        return currencySymbol;
    }

    /** The currency symbol under the name the invoice memo list passes it by (the memo renderer's currencySymbol). */
    public String getSummary() {
        return currencySymbol;
    }

    /**
     * The one value behind getCurrencySymbol, getCurrencyPrefix and getSummary. It is empty by
     * default, so amounts get no prefix until this is called.
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getFontSize() {
        return fontSize;
    }

    public String getFontSizeKey() {
        return fontSize;
    }

    public String e() {
        return fontSize;
    }

    public String fontSizeName() {
        return fontSize;
    }

    /**
     * Stores the key as given, with no check that it is one of small, medium or large. A value
     * outside those three is returned unchanged by all four font size readers.
     */
    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isShowAmountSaved() {
        return showAmountSaved;
    }

    public boolean getShowAmountSaved() {
        return showAmountSaved;
    }

    public boolean showAmountSaved() {
        return showAmountSaved;
    }

    public void setShowAmountSaved(boolean showAmountSaved) {
        this.showAmountSaved = showAmountSaved;
    }

    /**
     * Returns the raw template with its {{amount}} placeholder still in place. No method here
     * fills it in. getAmountSavedText, getSavingsLabel and getSavingsFormat return the same
     * string.
     */
    public String getAmountSavedTemplate() {
        return amountSavedTemplate;
    }

    public String getAmountSavedText() {
        return amountSavedTemplate;
    }

    public String getSavingsLabel() {
        return amountSavedTemplate;
    }

    /**
     * Replacing the template drops the default text entirely, so a new template without {{amount}}
     * has no slot for the amount.
     */
    public void setAmountSavedTemplate(String amountSavedTemplate) {
        this.amountSavedTemplate = amountSavedTemplate;
    }

    public boolean isShowListPrice() {
        return showListPrice;
    }

    public boolean getShowListPrice() {
        return showListPrice;
    }

    public boolean showListPrice() {
        return showListPrice;
    }

    public void setShowListPrice(boolean showListPrice) {
        this.showListPrice = showListPrice;
    }

    public String getListPriceLabel() {
        return listPriceLabel;
    }

    public void setListPriceLabel(String listPriceLabel) {
        this.listPriceLabel = listPriceLabel;
    }

    public boolean isShowRate() {
        return showRate;
    }

    public boolean getShowRate() {
        return showRate;
    }

    public boolean showRate() {
        return showRate;
    }

    public void setShowRate(boolean showRate) {
        this.showRate = showRate;
    }

    public boolean isShowCustomerPhone() {
        return showCustomerPhone;
    }

    public boolean getShowCustomerPhone() {
        return showCustomerPhone;
    }

    public boolean showCustomerPhone() {
        return showCustomerPhone;
    }

    public void setShowCustomerPhone(boolean showCustomerPhone) {
        this.showCustomerPhone = showCustomerPhone;
    }

    public boolean isShowCustomerAddress() {
        return showCustomerAddress;
    }

    public boolean getShowCustomerAddress() {
        return showCustomerAddress;
    }

    public boolean showCustomerAddress() {
        return showCustomerAddress;
    }

    public void setShowCustomerAddress(boolean showCustomerAddress) {
        this.showCustomerAddress = showCustomerAddress;
    }

    /**
     * The logo flag has only these three accessors. Unlike the business flags it has no short
     * alias and starts false.
     */
    public boolean isShowLogo() {
        return showLogo;
    }

    public boolean getShowLogo() {
        return showLogo;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public boolean isShowBusinessAddress() {
        return showBusinessAddress;
    }

    public boolean getShowBusinessAddress() {
        return showBusinessAddress;
    }

    /**
     * isShowAddress, showAddress and getShowAddress near the end all read showBusinessAddress, so
     * hiding the business address also makes them answer false.
     */
    public boolean isShowAddress() {
        return showBusinessAddress;
    }

    public boolean showAddress() {
        return showBusinessAddress;
    }

    public void setShowBusinessAddress(boolean showBusinessAddress) {
        this.showBusinessAddress = showBusinessAddress;
    }

    public boolean isShowBusinessPhone() {
        return showBusinessPhone;
    }

    public boolean getShowBusinessPhone() {
        return showBusinessPhone;
    }

    /**
     * isShowPhone, showPhone, getShowPhone and getShowStorePhone all read showBusinessPhone.
     */
    public boolean isShowPhone() {
        return showBusinessPhone;
    }

    public boolean showPhone() {
        return showBusinessPhone;
    }

    public void setShowBusinessPhone(boolean showBusinessPhone) {
        this.showBusinessPhone = showBusinessPhone;
    }

    public boolean isShowBusinessWebsite() {
        return showBusinessWebsite;
    }

    public boolean getShowBusinessWebsite() {
        return showBusinessWebsite;
    }

    public boolean isShowWebsite() {
        return showBusinessWebsite;
    }

    public boolean showWebsite() {
        return showBusinessWebsite;
    }

    public void setShowBusinessWebsite(boolean showBusinessWebsite) {
        this.showBusinessWebsite = showBusinessWebsite;
    }

    public boolean isShowBusinessTaxNo() {
        return showBusinessTaxNo;
    }

    public boolean getShowBusinessTaxNo() {
        return showBusinessTaxNo;
    }

    /**
     * isShowVatNumber, showTaxNumber and getShowTaxLine read showBusinessTaxNo, so one setter
     * controls every tax number name.
     */
    public boolean isShowVatNumber() {
        return showBusinessTaxNo;
    }

    public boolean showTaxNumber() {
        return showBusinessTaxNo;
    }

    public void setShowBusinessTaxNo(boolean showBusinessTaxNo) {
        this.showBusinessTaxNo = showBusinessTaxNo;
    }

    public boolean isShowNumberOfItems() {
        return showNumberOfItems;
    }

    public boolean getShowNumberOfItems() {
        return showNumberOfItems;
    }

    /**
     * Five readers share showNumberOfItems: the two standard names, isShowItemsCount,
     * showItemCount and showTotalItems.
     */
    public boolean isShowItemsCount() {
        return showNumberOfItems;
    }

    public boolean showItemCount() {
        return showNumberOfItems;
    }

    public boolean showTotalItems() {
        return showNumberOfItems;
    }

    public void setShowNumberOfItems(boolean showNumberOfItems) {
        this.showNumberOfItems = showNumberOfItems;
    }

    public boolean isShowPoweredBy() {
        return showPoweredBy;
    }

    public boolean getShowPoweredBy() {
        return showPoweredBy;
    }

    public boolean showPoweredBy() {
        return showPoweredBy;
    }

    public void setShowPoweredBy(boolean showPoweredBy) {
        this.showPoweredBy = showPoweredBy;
    }

    public boolean isShowPaymentDetails() {
        return showPaymentDetails;
    }

    public boolean getShowPaymentDetails() {
        return showPaymentDetails;
    }

    /**
     * isShowPayments, showPayments, showPaymentDetails and getShowPayments further down all read
     * showPaymentDetails.
     */
    public boolean isShowPayments() {
        return showPaymentDetails;
    }

    public boolean showPayments() {
        return showPaymentDetails;
    }

    public boolean showPaymentDetails() {
        return showPaymentDetails;
    }

    public void setShowPaymentDetails(boolean showPaymentDetails) {
        this.showPaymentDetails = showPaymentDetails;
    }

    public boolean isShowChangeReturned() {
        return showChangeReturned;
    }

    public boolean getShowChangeReturned() {
        return showChangeReturned;
    }

    /**
     * isShowCashSection, showCashReceived, showAmountReceived and getShowChange all read
     * showChangeReturned. Turning off the change line therefore makes each of them false as well.
     */
    public boolean isShowCashSection() {
        return showChangeReturned;
    }

    public boolean showCashReceived() {
        return showChangeReturned;
    }

    public boolean showAmountReceived() {
        return showChangeReturned;
    }

    public void setShowChangeReturned(boolean showChangeReturned) {
        this.showChangeReturned = showChangeReturned;
    }

    public boolean isShowCashierName() {
        return showCashierName;
    }

    public boolean getShowCashierName() {
        return showCashierName;
    }

    /**
     * isShowCashier, showCashier, showCashierName() and getShowCashier all read showCashierName.
     */
    public boolean isShowCashier() {
        return showCashierName;
    }

    public boolean showCashier() {
        return showCashierName;
    }

    public boolean showCashierName() {
        return showCashierName;
    }

    public void setShowCashierName(boolean showCashierName) {
        this.showCashierName = showCashierName;
    }

    /**
     * Eight readers return lastMessage: getLastMessage, getFooterNote, getFooterText,
     * getThankYouNote, thankYouNote, getFooterMessage, getFooter and getEndNote. It is empty until
     * set.
     */
    public String getLastMessage() {
        return lastMessage;
    }

    public String getFooterNote() {
        return lastMessage;
    }

    public String getFooterText() {
        return lastMessage;
    }

    public String getThankYouNote() {
        return lastMessage;
    }

    public String thankYouNote() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    /**
     * Returns the stored code string, "en" by default, and getLocale, primaryLanguage and
     * getPrimaryLanguage return the same string rather than a Locale object.
     */
    public String getLangCode() {
        return langCode;
    }

    public String getLocale() {
        return langCode;
    }

    public String primaryLanguage() {
        return langCode;
    }

    /**
     * Accepts any string, including blank. The field comment above explains why the default is not
     * blank.
     */
    public void setLangCode(String langCode) {
        this.langCode = langCode;
    }

    /**
     * getSecondaryLocale, secondaryLanguage and getSecondaryLanguage return this same code, "ar"
     * on a fresh instance.
     */
    public String getSecondaryLangCode() {
        return secondaryLangCode;
    }

    public String getSecondaryLocale() {
        return secondaryLangCode;
    }

    public String secondaryLanguage() {
        return secondaryLangCode;
    }

    public void setSecondaryLangCode(String secondaryLangCode) {
        this.secondaryLangCode = secondaryLangCode;
    }

    public boolean isShowEmail() {
        return showEmail;
    }

    public boolean getShowEmail() {
        return showEmail;
    }

    public boolean showEmail() {
        return showEmail;
    }

    public void setShowEmail(boolean showEmail) {
        this.showEmail = showEmail;
    }

    public boolean isShowNotes() {
        return showNotes;
    }

    public boolean getShowNotes() {
        return showNotes;
    }

    public boolean showNotes() {
        return showNotes;
    }

    public void setShowNotes(boolean showNotes) {
        this.showNotes = showNotes;
    }

    public boolean isShowSubtitle() {
        return showSubtitle;
    }

    public boolean getShowSubtitle() {
        return showSubtitle;
    }

    public boolean showSubtitle() {
        return showSubtitle;
    }

    public void setShowSubtitle(boolean showSubtitle) {
        this.showSubtitle = showSubtitle;
    }

    public boolean isShowTagline() {
        return showTagline;
    }

    public boolean getShowTagline() {
        return showTagline;
    }

    public boolean showTagline() {
        return showTagline;
    }

    public void setShowTagline(boolean showTagline) {
        this.showTagline = showTagline;
    }

    public boolean isShowSubFooter() {
        return showSubFooter;
    }

    public boolean getShowSubFooter() {
        return showSubFooter;
    }

    public boolean showSubFooter() {
        return showSubFooter;
    }

    public void setShowSubFooter(boolean showSubFooter) {
        this.showSubFooter = showSubFooter;
    }

    public String getFooterMessage() {
        return lastMessage;
    }

    /**
     * Writes lastMessage, the same field as setLastMessage, so the two overwrite each other and
     * the later call decides what every footer reader returns.
     */
    public void setFooterMessage(String footerMessage) {
        this.lastMessage = footerMessage;
    }

    /**
     * The getters from here on repeat earlier fields under further names. Each one reads the field
     * named in its return and has no state of its own.
     */
    public boolean getShowAddress() {
        return showBusinessAddress;
    }

    public boolean getShowPhone() {
        return showBusinessPhone;
    }

    public boolean getShowStorePhone() {
        return showBusinessPhone;
    }

    public boolean getShowWebsite() {
        return showBusinessWebsite;
    }

    public boolean getShowTaxLine() {
        return showBusinessTaxNo;
    }

    public boolean getShowChange() {
        return showChangeReturned;
    }

    public boolean getShowCashier() {
        return showCashierName;
    }

    public boolean getShowPayments() {
        return showPaymentDetails;
    }

    public boolean getShowItemSpacing() {
        return addLineSpaceBetweenItems;
    }

    public String getFooter() {
        return lastMessage;
    }

    public String getEndNote() {
        return lastMessage;
    }

    /**
     * Same string as getAmountSavedTemplate, with the placeholder left unfilled.
     */
    public String getSavingsFormat() {
        return amountSavedTemplate;
    }

    public String getPrimaryLanguage() {
        return langCode;
    }

    public String getSecondaryLanguage() {
        return secondaryLangCode;
    }

    public boolean isShowShopName() {
        return showShopName;
    }

    public boolean getShowShopName() {
        return showShopName;
    }

    public void setShowShopName(boolean showShopName) {
        this.showShopName = showShopName;
    }

}
