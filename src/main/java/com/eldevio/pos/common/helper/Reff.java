package com.eldevio.pos.common.helper;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.synevik.library.aq0;

import java.util.Random;

public class Reff {


    /**
     * Static fields initialise in textual order, so db must stay declared above every field built
     * from it.
     */
    public static FirebaseFirestore db = FirebaseFirestore.h();

    private static Reff reff;
    /**
     * Set only by getInstance. getDeviceInfoDoc and getUserInAppMessages read it, so getInstance
     * must run first.
     */
    private static Context context;


    public static aq0 users = db.d("users");
    public static aq0 guest = db.d("guest");
    public static aq0 business = db.d("business");
    public static aq0 customers = db.d("customers");
    public static aq0 table = db.d("table");
    public static aq0 feedback = db.d("feedback");

    private Reff() {
    }

    public static DocumentReference getDeviceInfoDoc() {
        // Path is users/{uid}/deviceInfo/..., with uid resolved through getUserId and the shared
        // context.
        return db.d("users").S(getUserId(context)).i("deviceInfo").S(LocalSave.getDeviceId(context));
    }

    /**
     * The business getters below all build business/{id}/<name>, passing the id straight into the
     * path.
     */
    public static aq0 getBusinessTransactions(String business) {
        return db.d("business").S(business).i("transactions");
    }

    public static aq0 getBusinessIngredients(String business) {
        return db.d("business").S(business).i("ingredients");
    }

    public static aq0 getBusinessCustomers(String business) {
        return db.d("business").S(business).i("customers");
    }

    public static aq0 getBusinessInvoiceMemo(String business) {
        return db.d("business").S(business).i("invoiceMemos");

    }

    public static aq0 getBusinessTable(String business) {
        return db.d("business").S(business).i("table");
    }

    public static aq0 getBusinessSales(String business) {
        return db.d("business").S(business).i("sales");
    }

    public static aq0 getBusinessDineSpace(String business) {
        return db.d("business").S(business).i("dinespace");
    }

    public static aq0 getBusinessStaff(String business) {
        return db.d("business").S(business).i("staff");
    }

    public static aq0 getTableOrders(String business) {
        return db.d("business").S(business).i("tableOrders");
    }

    public static aq0 getTableOrdersV2(String business) {
        System.out.println(business);
        return db.d("business").S(business).i("tableOrdersV2");
    }

    public static aq0 getStoreFrontOrders(String business) {
        return db.d("business").S(business).i("sfOrders");
    }

    public static aq0 getBusinessStoreFront(String business) {
        return db.d("business").S(business).i("storefront");
    }

    public static aq0 getBusinessCategory(String business) {
        return db.d("business").S(business).i("category");
    }

    public static aq0 getBusinessModifiers(String business) {
        return db.d("business").S(business).i("modifiers");
    }

    public static aq0 getBusinessReceipt(String business) {
        return db.d("business").S(business).i("receipts");
    }


    public static aq0 getBusinessItems(String business) {
        return db.d("business").S(business).i("items");
    }

    public static aq0 getBusinessParked(String business) {
        return db.d("business").S(business).i("park");
    }

    public static aq0 getBusinessCustomersList(String business) {
        return db.d("business").S(business).i("customersList");
    }

    public static aq0 getBusinessReport(String business) {
        return db.d("business").S(business).i("report");
    }

    public static aq0 getBusinessSupplier(String business) {
        return db.d("business").S(business).i("supplier");

    }

    public static aq0 getBusinessPurchase(String business) {
        return db.d("business").S(business).i("purchase");
    }

    /**
     * Keyed by the customer's number, not by a business id.
     */
    public static aq0 getCustomerBusiness(String userNumber) {
        return db.d("customers").S(userNumber).i("business");
    }

    public static aq0 getGuestBusiness(String userNumber) {
        return db.d("customers").S(userNumber).i("business");
    }

    public static aq0 getBusinessExpense(String business) {
        return db.d("business").S(business).i("expense");
    }

    public static DocumentReference configCountryInfo = db.d("config").S("countryInfo");
    public static DocumentReference configCurrencyInfo = db.d("config").S("currencyInfo");

    public static aq0 getBusinessArchives(String business) {
        return db.d("business").S(business).i("archives");
    }

    public static aq0 getUserBusiness(Context context) {
        return db.d("users").S(getUserId(context)).i("business");
    }

    public static aq0 config_localizer = db.d("config").S("localizer").i("string.xml");
    public static aq0 help = db.d("help");
    public static aq0 tutorial = db.d("tutorial");

    /**
     * One cart document per user under the selected business. Both ids are read at call time from
     * local storage and auth.
     */
    public static DocumentReference getBusinessCart(Context context) {
        return db.d("business").S(LocalSave.getSelectedBusinessId(context)).i("localCart").S(getUserId(context));
    }

    public static DocumentReference config_basic = db.d("config").S("basic");
    public static DocumentReference config_ecom = db.d("config").S("ecom");
    public static DocumentReference config_landing = db.d("config").S("landing");

    public static aq0 getBusinessA1(String business) {
        return db.d("business").S(business).i("a1");
    }

    public static aq0 getBusinessSfReports(String business) {
        return db.d("business").S(business).i("sfReports");
    }

    public static aq0 getBusinessSfReportItems(String business) {
        return db.d("business").S(business).i("sfReportItems");
    }

    public static aq0 getBusinessA2(String business) {
        return db.d("business").S(business).i("a2");
    }

    /**
     * Resolves to the same ingredients collection as getBusinessIngredients.
     */
    public static aq0 getIngredient(String business) {
        return db.d("business").S(business).i("ingredients");
    }

    public static aq0 getBusinessPaymentProvider(String business) {
        return db.d("business").S(business).i("paymentProvider");
    }


    public static DocumentReference getUser(Context context) {
        return db.d("users").S(getUserId(context));
    }

    public static String getNewId() {
        return db.d("dummy").R().o();
    }

    /**
     * The collection name is a random number from 0 to 9999, as text.
     */
    public static String getTemp() {
        return db.d("" + new Random().nextInt(10000)).R().o();
    }

    /**
     * When i() is null, this opens the landing activity and returns an empty string, so callers
     * still get a value. The activity is looked up by name, so renaming it fails only at runtime
     * and is reported to Crashlytics. NEW_TASK lets it start from a non-Activity context.
     */
    public static String getUserId(Context context) {
        if (FirebaseAuth.getInstance().i() == null) {
            try {
                Intent intent = new Intent(context, Class.forName("com.eldevio.pos.main.activity.LandingBaseV2Activity"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                CrashlyticsReff.logException(e);
            }
            return "";
        } else
            return FirebaseAuth.getInstance().i().e2();
    }


    /**
     * Requires i() to be non-null; there is no guard here.
     */
    public static String byUserId() {
        return FirebaseAuth.getInstance().i().e2();
    }

    /**
     * Returns null only when e2() is null. Like the email and name getters, it still requires i()
     * to be non-null.
     */
    public static String getUserId() {
        if (FirebaseAuth.getInstance().i().e2() != null)
            return FirebaseAuth.getInstance().i().e2();
        else
            return null;
    }

    public static String getUserEmail() {
        if (FirebaseAuth.getInstance().i().X1() != null)
            return FirebaseAuth.getInstance().i().X1();
        else
            return null;
    }

    public static String getUserDisplayName() {
        if (FirebaseAuth.getInstance().i().W1() != null)
            return FirebaseAuth.getInstance().i().W1();
        else
            return null;
    }

    public static aq0 getUserInAppMessages() {
        return db.d("users").S(getUserId(context)).i("inAppMessages");
    }

    /**
     * Every call overwrites the shared context, even when the instance already exists. The latest
     * caller's context is what the context-dependent getters use.
     */
    public static Reff getInstance(Context c) {
        if (reff == null) {
            reff = new Reff();
        }
        context = c;
        return reff;
    }
}
