package com.eldevio.pos.common.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.UriPermission;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import com.eldevio.pos.common.model.Basic;
import com.eldevio.pos.common.model.StaffAccount;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The app's settings kept on the device, in the SharedPreferences file "default" that
 * PreferenceStoreProvider, Preferences and BusinessContext read too (same keys: "business_id",
 * "{businessId}SendInternetSMS", "_Settings_Country-countryCode", "_Settings_Country-country").
 * Each getter reads the key its saver writes. Values that belong to one business are kept under
 * keys that start with the selected business id.
 */
public class LocalSave {

    /** The file PreferenceStoreProvider opens. */
    public static final String PREFS = "default";

    // Staff permission keys, named after the StaffAccount fields they are saved from.
    public static final String _BUSINESS = "business";
    public static final String _BUSINESS_SETTINGS = "bSettings";
    public static final String _CUSTOMER = "customer";
    public static final String _CUSTOMER_CREATE = "customerCreate";
    public static final String _CUSTOMER_EDIT = "customerEdit";
    public static final String _CUSTOMER_VIEW = "customerView";
    public static final String _DISCOUNT = "discount";
    public static final String _EXPENSE = "expense";
    public static final String _EXPENSE_ADD = "expenseAdd";
    public static final String _FREE = "free";
    public static final String _GIFT = "gift";
    public static final String _INVOICE = "invoice";
    public static final String _INVOICE_EDIT = "invoiceEdit";
    public static final String _INVOICE_RETURN = "invoiceReturn";
    public static final String _INVOICE_VIEW = "invoiceView";
    public static final String _ITEM = "item";
    public static final String _ITEM_CREATE = "itemCreate";
    public static final String _ITEM_EDIT = "itemEdit";
    public static final String _ITEM_VIEW = "itemView";
    public static final String _REPORT = "report";
    public static final String _SALE_CHARGE = "saleChargers";
    public static final String _SALE_CREDIT = "saleCredit";
    public static final String _SALE_TAX = "saleTax";
    public static final String _SF_MANAGE_BANNERS = "sfManageBanners";
    public static final String _SF_ORDERS = "sfOrders";
    public static final String _SF_PUBLISH = "sfItemsPublish";
    public static final String _SF_SETTINGS = "sfSettings";
    public static final String _STAFF = "staff";

    static final String[] PERMISSIONS = {_BUSINESS, _BUSINESS_SETTINGS, _CUSTOMER, _CUSTOMER_CREATE,
            _CUSTOMER_EDIT, _CUSTOMER_VIEW, _DISCOUNT, _EXPENSE, _EXPENSE_ADD, _FREE, _GIFT, _INVOICE,
            _INVOICE_EDIT, _INVOICE_RETURN, _INVOICE_VIEW, _ITEM, _ITEM_CREATE, _ITEM_EDIT, _ITEM_VIEW,
            _REPORT, _SALE_CHARGE, _SALE_CREDIT, _SALE_TAX, _SF_MANAGE_BANNERS, _SF_ORDERS, _SF_PUBLISH,
            _SF_SETTINGS, _STAFF};

    // Keys shared with core/services (Preferences, BusinessContext).
    static final String KEY_BUSINESS_ID = "business_id";
    static final String KEY_COUNTRY = "_Settings_Country-country";
    static final String KEY_COUNTRY_CODE = "_Settings_Country-countryCode";
    static final String KEY_PHONE_CODE = "_Settings_Country-phoneCode";
    static final String KEY_COUNTRY_CURRENCY = "_Settings_Country-currency";
    static final String KEY_COUNTRY_CURRENCY_CODE = "_Settings_Country-currencyCode";

    static final String DEFAULT_NUMBER_SYSTEM = "#,##0.00";
    static final String DEFAULT_FRACTION_SYSTEM = "#0.###";

    private static SharedPreferences sp(Context context) {
        AppContext.remember(context);
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    private static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /** A key of the selected business; "_" + name when no business is selected. */
    private static String businessKey(Context context, String name) {
        String businessId = getSelectedBusinessId(context);
        return (businessId == null ? "" : businessId) + "_" + name;
    }

    // ---- selected business ----

    public static String getSelectedBusinessId(Context context) {
        return sp(context).getString(KEY_BUSINESS_ID, null);
    }

    /** A null id clears the selection. */
    public static void saveSelectedBusinessId(Context context, String businessId) {
        putString(context, KEY_BUSINESS_ID, businessId);
    }

    public static void deleteSelectedBusinessId(Context context) {
        sp(context).edit().remove(KEY_BUSINESS_ID).apply();
    }

    public static void saveSelectedName(Context context, String name) {
        putString(context, "selectedName", name);
    }

    public static void saveSelectedOwnerId(Context context, String ownerId) {
        putString(context, businessKey(context, "ownerId"), ownerId);
    }

    // ---- language ----

    /** The language code the user picked, or null before the first pick. */
    public static String getLangCode(Context context) {
        return sp(context).getString("langCode", null);
    }

    /** Written by the language picker (Common.selectLanguageDialog). */
    public static void saveLangCode(Context context, String langCode) {
        putString(context, "langCode", langCode);
    }

    // ---- country and currency ----

    /** Saved from the country lookup (Network): name, dial code, ISO code, currency symbol and code. */
    public static void saveCountrySettings(Context context, String name, String dialCode, String code,
                                           String currencySymbol, String currency) {
        sp(context).edit()
                .putString(KEY_COUNTRY, name)
                .putString(KEY_PHONE_CODE, dialCode)
                .putString(KEY_COUNTRY_CODE, code)
                .putString(KEY_COUNTRY_CURRENCY, currencySymbol)
                .putString(KEY_COUNTRY_CURRENCY_CODE, currency)
                .apply();
    }

    /** The ISO country code; "IN" when none is saved, as Preferences.getCountryCode. */
    public static String getCountryCode(Context context) {
        return sp(context).getString(KEY_COUNTRY_CODE, "IN");
    }

    public static String getCountryName(Context context) {
        return sp(context).getString(KEY_COUNTRY, "");
    }

    /** The dial code with its plus, e.g. "+91", or null before the country is known. */
    public static String getphoneCode(Context context) {
        return sp(context).getString(KEY_PHONE_CODE, null);
    }

    /** The user's own currency settings (symbol and ISO code), kept in the user document. */
    public static void saveLegacyCurrency(Context context, String symbol, String code) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (!TextUtils.isEmpty(symbol)) {
            editor.putString("legacyCurrency", symbol);
        }
        if (!TextUtils.isEmpty(code)) {
            editor.putString("legacyCurrencyCode", code);
        }
        editor.apply();
    }

    /**
     * The config/currencyInfo document: currency code to its details (symbol, name). Onboarding also
     * saves the config/countryInfo document here; its entries are added to those kept, not put in
     * their place.
     */
    public static void saveCurrencyInfo(Context context, Map<String, Object> currencyInfo) {
        Map<String, Object> kept = getCurrencyInfo(context);
        if (currencyInfo != null) kept.putAll(currencyInfo);
        putString(context, "currencyInfo", new Gson().toJson(kept));
    }

    static Map<String, Object> getCurrencyInfo(Context context) {
        String json = sp(context).getString("currencyInfo", null);
        if (json == null) {
            return new HashMap<>();
        }
        Map<String, Object> map = new Gson().fromJson(json, new TypeToken<Map<String, Object>>() {
        }.getType());
        return map == null ? new HashMap<>() : map;
    }

    /**
     * The currency of one business: its ISO code and the code the business was saved with. The
     * symbol is looked up in the saved currency info; without an entry the code stands as symbol.
     */
    public static void saveBusinessCurrency(String businessId, Context context, String isoCurrencyCode,
                                            String currencyCode) {
        String code = !TextUtils.isEmpty(currencyCode) ? currencyCode : isoCurrencyCode;
        String symbol = code;
        Object info = getCurrencyInfo(context).get(code);
        if (info instanceof Map && ((Map<?, ?>) info).get("symbol") != null) {
            symbol = String.valueOf(((Map<?, ?>) info).get("symbol"));
        }
        sp(context).edit()
                .putString(businessId + "_currencyIso", isoCurrencyCode)
                .putString(businessId + "_currencyCode", code)
                .putString(businessId + "_currency", symbol)
                .apply();
    }

    /**
     * The currency symbol shown before prices: the selected business's, else the user's own, else
     * the country's; "" when none is known.
     */
    public static String getcurrency(Context context) {
        SharedPreferences sp = sp(context);
        String value = sp.getString(businessKey(context, "currency"), null);
        if (TextUtils.isEmpty(value)) {
            value = sp.getString("legacyCurrency", null);
        }
        if (TextUtils.isEmpty(value)) {
            value = sp.getString(KEY_COUNTRY_CURRENCY, null);
        }
        return value == null ? "" : value;
    }

    /** The currency symbol followed by a space, for "₹ 10.00". */
    public static String getCurrencyWithSpace(Context context) {
        String currency = getcurrency(context);
        return currency.isEmpty() ? "" : currency + " ";
    }

    /** The ISO currency code, looked up in the same order as {@link #getcurrency}. */
    public static String getcurrencyCode(Context context) {
        SharedPreferences sp = sp(context);
        String value = sp.getString(businessKey(context, "currencyCode"), null);
        if (TextUtils.isEmpty(value)) {
            value = sp.getString("legacyCurrencyCode", null);
        }
        if (TextUtils.isEmpty(value)) {
            value = sp.getString(KEY_COUNTRY_CURRENCY_CODE, null);
        }
        return value == null ? "" : value;
    }

    // ---- number, fraction and date formats ----

    /** The DecimalFormat pattern for amounts, e.g. "##,##,##0.00"; "#,##0.00" when none is saved. */
    public static String getNumberSystem(Context context) {
        String value = sp(context).getString("numberSystem", null);
        return TextUtils.isEmpty(value) ? DEFAULT_NUMBER_SYSTEM : value;
    }

    public static void saveNumberSystem(Context context, String numberSystem) {
        putString(context, "numberSystem", numberSystem);
    }

    /** The DecimalFormat pattern for quantities that may have a fraction (up to three places). */
    public static String getFractionSystem(Context context) {
        String value = sp(context).getString("fractionSystem", null);
        return TextUtils.isEmpty(value) ? DEFAULT_FRACTION_SYSTEM : value;
    }

    /** "dd-mm-yyyy" (the default) or "mm-dd-yyyy". */
    public static String getTimestampSystem(Context context) {
        String value = sp(context).getString("timestampSystem", null);
        return TextUtils.isEmpty(value) ? "dd-mm-yyyy" : value;
    }

    public static void saveTimestampSystem(Context context, String timestampSystem) {
        putString(context, "timestampSystem", timestampSystem);
    }

    // ---- device ----

    /** ANDROID_ID, or an id made once for this install where the platform gives none. */
    public static String getDeviceId(Context context) {
        String id = null;
        try {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException e) {
            // no settings provider
        }
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        SharedPreferences sp = sp(context);
        id = sp.getString("installId", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("installId", id).apply();
        }
        return id;
    }

    /** The id of this device as saved in the user document at sign-in. */
    public static String getLoginDeviceId(Context context) {
        return getDeviceId(context);
    }

    public static int getBuildVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getPlayerId(Context context) {
        return sp(context).getString("playerId", null);
    }

    public static void savePlayerId(Context context, String playerId) {
        putString(context, "playerId", playerId);
    }

    // ---- app configuration (config/basic) ----

    public static void saveBasic(Context context, Basic basic) {
        putString(context, "basic", basic == null ? null : new Gson().toJson(basic));
    }

    /** The last config/basic document saved, or null before the first. */
    public static Basic getGetBasic(Context context) {
        String json = sp(context).getString("basic", null);
        return json == null ? null : new Gson().fromJson(json, Basic.class);
    }

    // ---- staff permissions ----

    /** What a staff member (not an admin) may do in one business, from their staff account. */
    public static void saveBusinessPermissionV2(Context context, StaffAccount account, String businessId) {
        boolean[] allowed = {account.getBusiness(), account.getbSettings(), account.getCustomer(),
                account.getCustomerCreate(), account.getCustomerEdit(), account.getCustomerView(),
                account.getDiscount(), account.getExpense(), account.getExpenseAdd(), account.getFree(),
                account.getGift(), account.getInvoice(), account.getInvoiceEdit(), account.getInvoiceReturn(),
                account.getInvoiceView(), account.getItem(), account.getItemCreate(), account.getItemEdit(),
                account.getItemView(), account.getReport(), account.getSaleChargers(), account.getSaleCredit(),
                account.getSaleTax(), account.getSfManageBanners(), account.getSfOrders(),
                account.getSfItemsPublish(), account.getSfSettings(), account.getStaff()};
        SharedPreferences.Editor editor = sp(context).edit();
        for (int i = 0; i < PERMISSIONS.length; i++) {
            editor.putBoolean(businessId + "_permission_" + PERMISSIONS[i], allowed[i]);
        }
        editor.putBoolean(businessId + "_permissionSaved", true);
        editor.putBoolean(businessId + "_isOwner", false);
        editor.putString(businessId + "_staffType", account.getType() == null ? "" : account.getType());
        editor.apply();
    }

    /** Grants every permission in one business (owners and admin staff). */
    public static void saveBusinessPermissionV2Admin(Context context, String businessId) {
        SharedPreferences.Editor editor = sp(context).edit();
        for (String permission : PERMISSIONS) {
            editor.putBoolean(businessId + "_permission_" + permission, true);
        }
        editor.putBoolean(businessId + "_permissionSaved", true);
        editor.putBoolean(businessId + "_isOwner", true);
        editor.apply();
    }

    /**
     * Whether the signed-in user may use a part of the selected business. Until the business's
     * permissions have been saved, everything is allowed.
     */
    public static boolean getBusinessPermissionV2(Context context, String permission) {
        SharedPreferences sp = sp(context);
        if (!sp.getBoolean(businessKey(context, "permissionSaved"), false)) {
            return true;
        }
        return sp.getBoolean(businessKey(context, "permission_" + permission), false);
    }

    /** Whether the user owns (or administers) the selected business. */
    public static boolean getIsOwner(Context context) {
        return sp(context).getBoolean(businessKey(context, "isOwner"), false);
    }

    /** The staff role in the selected business ("partner", "manager", ...); "" for owners. */
    public static String getStaffType(Context context) {
        return sp(context).getString(businessKey(context, "staffType"), "");
    }

    // ---- users shown in reports ----

    /** Caches a user document (as text) by user id. */
    public static void saveByUserID(Context context, String userInfo, String userId) {
        putString(context, "user_" + userId, userInfo);
    }

    public static String getsaveByUserID(Context context, String userId) {
        return sp(context).getString("user_" + userId, null);
    }

    // ---- receipts ----

    public static String getReceiptId(Context context) {
        return sp(context).getString(businessKey(context, "receiptId"), null);
    }

    /** A null id clears it. */
    public static void saveReceiptId(Context context, String receiptId) {
        putString(context, businessKey(context, "receiptId"), receiptId);
    }

    public static String getReceiptPrefix(Context context) {
        return sp(context).getString(businessKey(context, "receiptPrefix"), null);
    }

    public static void saveReceiptPrefix(Context context, String prefix) {
        putString(context, businessKey(context, "receiptPrefix"), prefix);
    }

    /** The number of the last receipt made with the prefix; 0 before the first. */
    public static int getReceiptPrefixCount(Context context) {
        return sp(context).getInt(businessKey(context, "receiptPrefixCount"), 0);
    }

    public static void saveReceiptPrefixCount(Context context, int count) {
        sp(context).edit().putInt(businessKey(context, "receiptPrefixCount"), count).apply();
    }

    public static void savePurchasePrefixCount(Context context, int count) {
        sp(context).edit().putInt(businessKey(context, "purchasePrefixCount"), count).apply();
    }

    public static String getWhatsAppPackage(Context context) {
        return sp(context).getString("whatsAppPackage", "com.whatsapp");
    }

    public static void saveWhatsAppPackage(Context context, String packageName) {
        putString(context, "whatsAppPackage", packageName);
    }

    public static String getExternalStorageWriteLocation(Context context) {
        return sp(context).getString("externalStorageWriteLocation", null);
    }

    public static void setExternalStorageWriteLocation(Context context, String location) {
        putString(context, "externalStorageWriteLocation", location);
    }

    /** Whether a folder was picked and the app still holds write access to it. */
    public static boolean hasExternalStorageWriteAccess(Context context) {
        String location = getExternalStorageWriteLocation(context);
        if (location == null) {
            return false;
        }
        Uri uri = Uri.parse(location);
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.getUri().equals(uri) && permission.isWritePermission()) {
                return true;
            }
        }
        return false;
    }

    // ---- sales counter ----

    /** "gridTap" (the default), "gridWithCategory", ... */
    public static String getSaleLayout(Context context) {
        return sp(context).getString("saleLayout", "gridTap");
    }

    public static void saveSaleLayout(Context context, String layout) {
        putString(context, "saleLayout", layout);
    }

    /** Whether the selected business has no items yet. */
    public static boolean getEmpty(Context context) {
        return sp(context).getBoolean(businessKey(context, "empty"), false);
    }

    public static void saveEmpty(Context context, boolean empty) {
        putBoolean(context, businessKey(context, "empty"), empty);
    }

    public static boolean getSplitCharge(Context context) {
        return sp(context).getBoolean(businessKey(context, "splitCharge"), false);
    }

    public static void saveSplitCharge(Context context, boolean split) {
        putBoolean(context, businessKey(context, "splitCharge"), split);
    }

    /** Drops the charges kept for the current sale of the selected business. */
    public static void removeALLCharges(Context context) {
        SharedPreferences sp = sp(context);
        String prefix = businessKey(context, "charge");
        SharedPreferences.Editor editor = sp.edit();
        for (String key : new ArrayList<>(sp.getAll().keySet())) {
            if (key.startsWith(prefix)) {
                editor.remove(key);
            }
        }
        editor.putBoolean(businessKey(context, "splitCharge"), false);
        editor.apply();
    }

    public static void saveResetCart(Context context, boolean reset) {
        putBoolean(context, "resetCart", reset);
    }

    public static void saveFromBarcode(Context context, boolean fromBarcode) {
        putBoolean(context, "fromBarcode", fromBarcode);
    }

    public static void saveFromItemsList(Context context, boolean fromItemsList) {
        putBoolean(context, "fromItemsList", fromItemsList);
    }

    public static void saveTempBarcode(Context context, String barcode) {
        putString(context, "tempBarcode", barcode);
    }

    public static void saveTempBarcodeMain(Context context, String barcode) {
        putString(context, "tempBarcodeMain", barcode);
    }

    public static String getDefaultItemMode(Context context) {
        return sp(context).getString("defaultItemMode", null);
    }

    public static void saveItemImageAdded(Context context, boolean added) {
        putBoolean(context, "itemImageAdded", added);
    }

    public static boolean getGetCateogryExpanded(Context context, String categoryName) {
        return sp(context).getBoolean(businessKey(context, "categoryExpanded_" + categoryName), false);
    }

    public static void saveGetCateogryExpanded(Context context, boolean expanded, String categoryName) {
        putBoolean(context, businessKey(context, "categoryExpanded_" + categoryName), expanded);
    }

    public static void saveShowTable(Context context, boolean show) {
        putBoolean(context, businessKey(context, "showTable"), show);
    }

    /** Receipts may be sent as SMS over the internet; kept per business like Preferences does. */
    public static boolean getSendInternetSMS(Context context) {
        String businessId = getSelectedBusinessId(context);
        if (businessId == null) {
            return false;
        }
        return sp(context).getBoolean(businessId + "SendInternetSMS", false);
    }

    public static void saveSendInternetSMS(Context context, boolean send) {
        String businessId = getSelectedBusinessId(context);
        if (businessId != null) {
            putBoolean(context, businessId + "SendInternetSMS", send);
        }
    }

    // ---- UPI ----

    public static String getUPIID(Context context) {
        return sp(context).getString(businessKey(context, "upiId"), "");
    }

    public static void saveUPIID(Context context, String value) {
        putString(context, businessKey(context, "upiId"), value);
    }

    public static String getUPINAME(Context context) {
        return sp(context).getString(businessKey(context, "upiName"), "");
    }

    public static void saveUPINAME(Context context, String value) {
        putString(context, businessKey(context, "upiName"), value);
    }

    public static String getUPIMID(Context context) {
        return sp(context).getString(businessKey(context, "upiMid"), "");
    }

    public static void saveUPIMID(Context context, String value) {
        putString(context, businessKey(context, "upiMid"), value);
    }

    // ---- onboarding ----

    public static void saveSetupSucessful(Context context, boolean successful) {
        putBoolean(context, "setupSuccessful", successful);
    }

    public static void saveOnboardHasCustomer(Context context, long count) {
        sp(context).edit().putLong(businessKey(context, "onboardHasCustomer"), count).apply();
    }

    public static void saveOnboardHasReceipt(Context context, long count) {
        sp(context).edit().putLong(businessKey(context, "onboardHasReceipt"), count).apply();
    }

    public static boolean getShowSFOnboard(Context context) {
        return sp(context).getBoolean(businessKey(context, "showSFOnboard"), true);
    }

    public static void saveShowSFOnboard(Context context, boolean show) {
        putBoolean(context, businessKey(context, "showSFOnboard"), show);
    }

    public static boolean getSFOnboardPublishedItem(Context context) {
        return sp(context).getBoolean(businessKey(context, "sfOnboardPublishedItem"), false);
    }

    public static void saveSFOnboardPublishedItem(Context context, boolean done) {
        putBoolean(context, businessKey(context, "sfOnboardPublishedItem"), done);
    }

    public static boolean getSFOnboardCoverAdded(Context context) {
        return sp(context).getBoolean(businessKey(context, "sfOnboardCoverAdded"), false);
    }

    public static void saveSFOnboardCoverAdded(Context context, boolean done) {
        putBoolean(context, businessKey(context, "sfOnboardCoverAdded"), done);
    }

    public static boolean getSFOnboardLayoutAdded(Context context) {
        return sp(context).getBoolean(businessKey(context, "sfOnboardLayoutAdded"), false);
    }

    public static void saveSFOnboardLayoutAdded(Context context, boolean done) {
        putBoolean(context, businessKey(context, "sfOnboardLayoutAdded"), done);
    }

    // ---- reseller ----

    public static String getResellerId(Context context) {
        return sp(context).getString("resellerId", null);
    }

    public static void setResellerId(Context context, String resellerId) {
        putString(context, "resellerId", resellerId);
    }

    public static void setResellerCode(Context context, String resellerCode) {
        putString(context, "resellerCode", resellerCode);
    }

    public static boolean shouldAskForResellerId(Context context) {
        return sp(context).getBoolean("askForResellerId", false);
    }

    public static void setAskForResellerId(Context context, boolean ask) {
        putBoolean(context, "askForResellerId", ask);
    }

    // ---- reports ----

    public static long getLastDisplayedReportStartTimestamp(Context context) {
        return sp(context).getLong("lastReportStart", System.currentTimeMillis());
    }

    public static void setLastDisplayedReportStartTimestamp(Context context, long timestamp) {
        sp(context).edit().putLong("lastReportStart", timestamp).apply();
    }

    public static long getLastDisplayedReportEndTimestamp(Context context) {
        return sp(context).getLong("lastReportEnd", System.currentTimeMillis());
    }

    public static void setLastDisplayedReportEndTimestamp(Context context, long timestamp) {
        sp(context).edit().putLong("lastReportEnd", timestamp).apply();
    }

    public static boolean shouldShowProfitMinusDiscountInProfitRevenueReport(Context context) {
        return sp(context).getBoolean("profitMinusDiscount", false);
    }

    public static void setShowProfitMinusDiscountInProfitRevenueReport(Context context, boolean show) {
        putBoolean(context, "profitMinusDiscount", show);
    }

    /** "all" (the default) or a payment mode that the receipts list is filtered by. */
    public static String getFilterOption(Context context) {
        return sp(context).getString("filterOption", "all");
    }

    // ---- subscription screen ----

    /** Image URLs shown on the subscription screen; empty until a list is saved. */
    public static List<String> getSubImageV2(Context context) {
        return getStringList(context, "subImageV2");
    }

    /** Lines shown in the free-plan sheet of the subscription screen; empty until saved. */
    public static List<String> getSubImageFREEV2(Context context) {
        return getStringList(context, "subImageFREEV2");
    }

    private static List<String> getStringList(Context context, String key) {
        String json = sp(context).getString(key, null);
        if (json == null) {
            return new ArrayList<>();
        }
        List<String> list = new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        return list == null ? new ArrayList<>() : list;
    }
}
