/*
 * Builds Firestore references and ids from fixed path segments, user data read from FirebaseAuth
 * and ids stored through LocalSave. Static fields are built once at class load, and their
 * initializers run in textual order, so db must stay declared before any field that uses it. Most
 * per-business methods chain "business", the given id and a sub-segment, building a fresh
 * reference on each call. Some methods read the static context, which only getInstance sets, so
 * getInstance must run before getDeviceInfoDoc or getUserInAppMessages.
 */
package com.eldevio.pos.common.helper;

import android.content.Context;
import android.content.Intent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.CollectionReference;

import java.util.Random;

public class Reff {


    /**
     * Obtained from FirebaseFirestore.h() during class initialization, and every reference in this
     * class starts from it.
     */
    public static FirebaseFirestore db = FirebaseFirestore.h();

    private static Reff reff;
    /**
     * Replaced on every getInstance call and null until the first one.
     */
    private static Context context;


    /**
     * Built once from db during class initialization, so later reads reuse the same references.
     */
    public static CollectionReference users = db.d("users");
    public static CollectionReference guest = db.d("guest");
    public static CollectionReference business = db.d("business");
    public static CollectionReference customers = db.d("customers");
    public static CollectionReference table = db.d("table");
    public static CollectionReference feedback = db.d("feedback");

    private Reff() {
    }

    /**
     * Uses the static context both for getUserId and for LocalSave.getDeviceId, so it depends on
     * the last context passed to getInstance.
     */
    public static DocumentReference getDeviceInfoDoc() {
        return db.d("users").S(getUserId(context)).i("deviceInfo").S(LocalSave.getDeviceId(context));
    }

    /**
     * Like the builders below it, this takes the business id exactly as given and places it as the
     * middle segment.
     */
    public static CollectionReference getBusinessTransactions(String business) {
        return db.d("business").S(business).i("transactions");
    }

    public static CollectionReference getBusinessIngredients(String business) {
        return db.d("business").S(business).i("ingredients");
    }

    public static CollectionReference getBusinessCustomers(String business) {
        return db.d("business").S(business).i("customers");
    }

    public static CollectionReference getBusinessInvoiceMemo(String business) {
        return db.d("business").S(business).i("invoiceMemos");

    }

    public static CollectionReference getBusinessTable(String business) {
        return db.d("business").S(business).i("table");
    }

    public static CollectionReference getBusinessSales(String business) {
        return db.d("business").S(business).i("sales");
    }

    public static CollectionReference getBusinessDineSpace(String business) {
        return db.d("business").S(business).i("dinespace");
    }

    public static CollectionReference getBusinessStaff(String business) {
        return db.d("business").S(business).i("staff");
    }

    public static CollectionReference getTableOrders(String business) {
        return db.d("business").S(business).i("tableOrders");
    }

    public static CollectionReference getTableOrdersV2(String business) {
        System.out.println(business);
        return db.d("business").S(business).i("tableOrdersV2");
    }

    public static CollectionReference getStoreFrontOrders(String business) {
        return db.d("business").S(business).i("sfOrders");
    }

    public static CollectionReference getBusinessStoreFront(String business) {
        return db.d("business").S(business).i("storefront");
    }

    public static CollectionReference getBusinessCategory(String business) {
        return db.d("business").S(business).i("category");
    }

    public static CollectionReference getBusinessModifiers(String business) {
        return db.d("business").S(business).i("modifiers");
    }

    public static CollectionReference getBusinessReceipt(String business) {
        return db.d("business").S(business).i("receipts");
    }


    public static CollectionReference getBusinessItems(String business) {
        return db.d("business").S(business).i("items");
    }

    public static CollectionReference getBusinessParked(String business) {
        return db.d("business").S(business).i("park");
    }

    public static CollectionReference getBusinessCustomersList(String business) {
        return db.d("business").S(business).i("customersList");
    }

    public static CollectionReference getBusinessReport(String business) {
        return db.d("business").S(business).i("report");
    }

    public static CollectionReference getBusinessSupplier(String business) {
        return db.d("business").S(business).i("supplier");

    }

    public static CollectionReference getBusinessPurchase(String business) {
        return db.d("business").S(business).i("purchase");
    }

    /**
     * The middle segment here is a user number under "customers", not a business id.
     */
    public static CollectionReference getCustomerBusiness(String userNumber) {
        return db.d("customers").S(userNumber).i("business");
    }

    public static CollectionReference getGuestBusiness(String userNumber) {
        return db.d("customers").S(userNumber).i("business");
    }

    public static CollectionReference getBusinessExpense(String business) {
        return db.d("business").S(business).i("expense");
    }

    /**
     * These config references are built at class load like the fields above, and they come after
     * db because of their later position.
     */
    public static DocumentReference configCountryInfo = db.d("config").S("countryInfo");
    public static DocumentReference configCurrencyInfo = db.d("config").S("currencyInfo");

    public static CollectionReference getBusinessArchives(String business) {
        return db.d("business").S(business).i("archives");
    }

    public static CollectionReference getUserBusiness(Context context) {
        return db.d("users").S(getUserId(context)).i("business");
    }

    public static CollectionReference config_localizer = db.d("config").S("localizer").i("string.xml");
    public static CollectionReference help = db.d("help");
    public static CollectionReference tutorial = db.d("tutorial");

    /**
     * Combines the selected business id from LocalSave with getUserId(context). When
     * FirebaseAuth.getInstance().i() is null, that call also starts the landing activity before
     * this reference is built.
     */
    public static DocumentReference getBusinessCart(Context context) {
        return db.d("business").S(LocalSave.getSelectedBusinessId(context)).i("localCart").S(getUserId(context));
    }

    public static DocumentReference config_basic = db.d("config").S("basic");
    public static DocumentReference config_ecom = db.d("config").S("ecom");
    public static DocumentReference config_landing = db.d("config").S("landing");

    public static CollectionReference getBusinessA1(String business) {
        return db.d("business").S(business).i("a1");
    }

    public static CollectionReference getBusinessSfReports(String business) {
        return db.d("business").S(business).i("sfReports");
    }

    public static CollectionReference getBusinessSfReportItems(String business) {
        return db.d("business").S(business).i("sfReportItems");
    }

    public static CollectionReference getBusinessA2(String business) {
        return db.d("business").S(business).i("a2");
    }

    /**
     * Chains the same segments as getBusinessIngredients.
     */
    public static CollectionReference getIngredient(String business) {
        return db.d("business").S(business).i("ingredients");
    }

    public static CollectionReference getBusinessPaymentProvider(String business) {
        return db.d("business").S(business).i("paymentProvider");
    }


    public static DocumentReference getUser(Context context) {
        return db.d("users").S(getUserId(context));
    }

    public static String getNewId() {
        return db.d("dummy").R().o();
    }

    /**
     * Works like getNewId, except that the first segment is a random number from 0 to 9999 from a
     * new Random on each call.
     */
    public static String getTemp() {
        return db.d("" + new Random().nextInt(10000)).R().o();
    }

    /**
     * When FirebaseAuth.getInstance().i() is null, starts LandingBaseV2Activity, looked up by
     * class name, and returns an empty string. Otherwise it returns e2() of that object. A failed
     * class lookup is printed and logged through CrashlyticsReff, and the empty string is still
     * returned.
     */
    public static String getUserId(Context context) {
        if (FirebaseAuth.getInstance().i() == null) {
            try {
                Intent intent = new Intent(context, Class.forName("com.eldevio.pos.main.activity.LandingBaseV2Activity"));
                // The context may not be an Activity, and Android requires FLAG_ACTIVITY_NEW_TASK
                // to start an activity from a non-Activity context.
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
     * Unlike getUserId(Context), this calls i() with no null check, so it throws
     * NullPointerException when i() returns null.
     */
    public static String byUserId() {
        return FirebaseAuth.getInstance().i().e2();
    }

    /**
     * As with byUserId, i() must be non-null. The result is e2() as is, null included.
     */
    public static String getUserId() {
        if (FirebaseAuth.getInstance().i().e2() != null)
            return FirebaseAuth.getInstance().i().e2();
        else
            return null;
    }

    /**
     * Follows the same shape for X1(), with the same need for a non-null i().
     */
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

    /**
     * Reads the static context like getDeviceInfoDoc does, so getInstance must have run first.
     */
    public static CollectionReference getUserInAppMessages() {
        return db.d("users").S(getUserId(context)).i("inAppMessages");
    }

    /**
     * Creates the private instance lazily on the first call and reuses it. The context is replaced
     * on every call, even with null.
     */
    public static Reff getInstance(Context c) {
        if (reff == null) {
            reff = new Reff();
        }
        context = c;
        return reff;
    }
}
