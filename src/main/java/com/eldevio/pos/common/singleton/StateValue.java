/*
 * Keeps app-wide state in public static fields that any screen reads or overwrites directly: build
 * details, the current business, storefront and user, item, category, stock and settings
 * collections, the customer being entered, and one callback slot per screen listener. The nested
 * Companion holds the setters for those listener slots plus getters and setters for the two
 * private value fields, and each outer static method forwards to it. getInstance lazily creates
 * one StateValue object, which carries no data because every field is static. reset swaps in a
 * fresh object and sets Subscribe.calledSaved to false, but every static field keeps its previous
 * value.
 */
package com.eldevio.pos.common.singleton;

import android.app.Application;

import com.synevik.library.ax7;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.synevik.library.cc7;
import com.synevik.library.cg7;
import com.synevik.library.fc7;
import com.synevik.library.fi3;
import com.google.firebase.firestore.DocumentSnapshot;
import com.synevik.library.jq6;
import com.synevik.library.l87;
import com.synevik.library.m87;
import com.synevik.library.qm4;
import com.synevik.library.r87;
import com.synevik.library.sm4;
import com.synevik.library.u00;
import com.synevik.library.w87;
import com.synevik.library.x87;
import com.synevik.library.ya2;
import com.eldevio.pos.common.helper.Subscribe;
import com.eldevio.pos.common.model.Barcode;
import com.eldevio.pos.common.model.Business;
import com.eldevio.pos.common.model.BusinessChargeSetting;
import com.eldevio.pos.common.model.Category;
import com.eldevio.pos.common.model.Customers;
import com.eldevio.pos.common.model.Ingredient;
import com.eldevio.pos.common.model.Invoice;
import com.eldevio.pos.common.model.ItemIngredient;
import com.eldevio.pos.common.model.Items;
import com.eldevio.pos.common.model.Modifier;
import com.eldevio.pos.common.model.PaymentProvider;
import com.eldevio.pos.common.model.StoreFront;
import com.eldevio.pos.common.model.UserDeviceInfo;
import com.eldevio.pos.common.model.Users;
import com.eldevio.pos.common.model.ValueSettings;
import com.eldevio.pos.common.model.storefront.DefaultWeek;
import com.eldevio.pos.common.model.storefront.HomeScreenList;
import com.eldevio.pos.common.model.storefront.SfOrder;
import com.eldevio.pos.common.model.storefront.StoreFrontItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StateValue {

    /**
     * The one object handed out by getInstance; reset nulls it and at once recreates it, so after
     * the first getInstance call it is never left null.
     */
    private static StateValue stateValue = null;

    /**
     * Created once when the class loads; every outer static method below routes through this
     * instance.
     */
    public static final Companion Companion = new Companion(null);

    public static String splashScreenClassName = "";

    /**
     * Final and static, so every caller in the process refers to this same object, built once by
     * sm4.b when the class loads.
     */
    public static final qm4 itemsSyncMutex =
            sm4.b(false, 1, null);

    public static String internalApiUrl = "";

    public static String buildVersionName = "";

    /**
     * Holds "staging" until something assigns another value; buildVersionCode and buildIsDebug
     * start at 0 and false.
     */
    public static String buildFlavor = "staging";
    public static int buildVersionCode;
    public static boolean buildIsDebug;

    //Business
    public static Business businessValue;

    /**
     * Like every field declared without an initializer, this starts as null, while the collection
     * fields start as new empty instances that callers mutate in place.
     */
    public static StoreFront storeFront;

    public static jq6 salesFragmentListner;

    public static ax7 transactionsFragmentListner;

    public static fc7 storeFrontListner;

    public static w87 statePaymentListner;

    public static x87 stateReceiptListner;

    public static m87 stateCreateBusinessListner;

    public static r87 stateHomeBaseListener;

    public static cc7 storeFrontHomeActivityListener;

    public static cg7 subv2Listner;

    public static int priceDecimalPrecision = 2;

    public static ArrayList<String> nameList = new ArrayList<>();

    public static HashMap<String, Modifier> modifiers = new HashMap<>();

    public static HashMap<String, ItemIngredient> ingredients = new HashMap<>();

    public static u00 billingFragmentListner;

    public static DocumentSnapshot last;

    public static l87 stateApplicationListener;

    public static HashMap<String, Object> billingBaseHashMap = new HashMap<>();

    public static String paymentMode = "";

    public static ArrayList<String> currentUserTotalBusinessIds = new ArrayList<>();

    public static String shortLink;

    public static Users users;

    public static ArrayList<Items> allItemsList = new ArrayList<>();

    public static HashMap<String, Items> allItemsMap = new HashMap<>();

    public static ArrayList<StoreFrontItems> storeFrontItems = new ArrayList<>();

    public static boolean loginInitDone;

    public static ArrayList<Category> allCategory = new ArrayList<>();

    public static ArrayList<Customers> dueCustomer = new ArrayList<>();

    public static HashMap<String, List<Items>> allItems = new HashMap<>();

    public static ArrayList<Items> importItemsList = new ArrayList<>();

    public static fi3 inventoryMainActivityListener;

    public static ArrayList<String> tableOrderIds = new ArrayList<>();

    public static String parkId;

    public static String parkType;

    public static boolean onlineTab;

    public static boolean itemProcessing;

    public static boolean editProfile;

    public static String customerName;

    public static String customerAddress;

    public static String customerNumber;

    public static String customerPhoneCode;

    public static String customerEmail;

    public static String customerId;

    public static ArrayList<String> allItemsListTitle = new ArrayList<>();
    public static int currentUserTotalBusiness;

    public static List<ValueSettings> initialValueSettings;

    public static List<ValueSettings> finalValueSettings;
    public static boolean calledCustomerSearch;

    public static ArrayList<Invoice> invoiceList = new ArrayList<>();

    public static ArrayList<SfOrder> ordersList = new ArrayList<>();

    public static ArrayList<Barcode> barcodelist = new ArrayList<>();

    public static boolean SingleLoginActivityShown;

    public static Map<String, Float> lowStock = new HashMap<>();

    public static Map<String, String> expiredStock = new HashMap<>();

    public static List<Ingredient> expiredIngredient = new ArrayList<>();

    public static HashMap<String, Ingredient> ingredientHaspMap = new HashMap<>();

    public static HashMap<String, Float> by = new HashMap<>();

    public static HashMap<String, Float> customersList = new HashMap<>();

    public static HashMap<String, Category> categoryUnit = new HashMap<>();

    public static ArrayList<HomeScreenList> layoutSize;

    public static DefaultWeek defaultWeek;

    /**
     * A LinkedHashMap, so iterating it returns entries in insertion order, unlike the HashMap
     * fields around it.
     */
    public static Map<String, Items> barcodeToItemsMap = new LinkedHashMap<>();

    public static List<BusinessChargeSetting> businessChargeSettings;

    public static HashMap<String, ValueSettings> valueSettingsMap = new HashMap<>();

    public static ArrayList<String> valueSettingsList = new ArrayList<>();
    public static int itemSubItems;

    public static List<PaymentProvider> SfPaymentProviders;

    public static ValueSettings valueSettings;
    public static boolean syncIssue;
    public static boolean ReceiptNotSync;

    /**
     * Private, unlike most fields here; read and written only through the Companion's
     * getResellerWhatsappContact and setResellerWhatsappContact.
     */
    private static String resellerWhatsappContact;
    /**
     * Starts false; it is public, and the Companion also offers a getter and setter for it.
     */
    public static boolean synevikRegisterUserCalled;
    /**
     * Starts as true, while synevikRegisterUserCalled starts as false.
     */
    public static boolean synevikRegistrationDone = true;

    /**
     * Private and null until set; reached only through Companion.getUserDeviceInfo and
     * setUserDeviceInfo.
     */
    private static UserDeviceInfo userDeviceInfo;

    public static List<Map<String, Object>> finalListMap;

    private StateValue() {
    }

    /**
     * The marker argument is ignored; this constructor only delegates to the private one, and
     * getInstance calls it with null.
     */
    public StateValue(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Each static method from here down forwards to the same-named Companion method;
     * setBillingFragmentListener, setStateReceiptListner and the Companion's getters and setters
     * have no such wrapper and must be called through Companion.
     */
    public static final void clearCustomers() {
        Companion.clearCustomers();
    }

    public static final void clearReports() {
        Companion.clearReports();
    }

    public static final StateValue getInstance() {
        return Companion.getInstance();
    }

    public static final void initLocalizer(Application application) {
        Companion.initLocalizer(application);
    }

    public static final void reset() {
        Companion.reset();
    }

    public static final void setSalesFragmentListner(jq6 listener) {
        Companion.setSalesFragmentListner(listener);
    }

    public static final void setStateApplicationListener(l87 listener) {
        Companion.setStateApplicationListener(listener);
    }

    public static final void setStateCreateBusinessListner(m87 listener) {
        Companion.setStateCreateBusinessListner(listener);
    }

    public static final void setStateHomeBaseListener(r87 listener) {
        Companion.setStateHomeBaseListener(listener);
    }

    public static final void setStatePaymentListner(w87 listener) {
        Companion.setStatePaymentListner(listener);
    }

    public static final void setStoreFrontHomeActivityListener(cc7 listener) {
        Companion.setStoreFrontHomeActivityListener(listener);
    }

    public static final void setStoreFrontListner(fc7 listener) {
        Companion.setStoreFrontListner(listener);
    }

    public static final void setSubv2Listner(cg7 listener) {
        Companion.setSubv2Listner(listener);
    }

    public static final void setTransactionsListenerDashboard(ax7 listener) {
        Companion.setTransactionsListenerDashboard(listener);
    }

    public static final class Companion {
        /**
         * Creates the object on the first call and returns that same object on every later call
         * until reset replaces it.
         */
        public final StateValue getInstance() {
            if (StateValue.stateValue == null) {
                StateValue.stateValue = new StateValue(null);
            }
            return StateValue.stateValue;
        }

        public static void getInstance$annotations() {
        }

        public final boolean getSynevikRegistrationDone() {
            return StateValue.synevikRegistrationDone;
        }

        public final void setSynevikRegistrationDone(boolean synevikRegistrationDone) {
            StateValue.synevikRegistrationDone = synevikRegistrationDone;
        }

        public final String getResellerWhatsappContact() {
            return StateValue.resellerWhatsappContact;
        }

        public final void setResellerWhatsappContact(String whatsappNumber) {
            StateValue.resellerWhatsappContact = whatsappNumber;
        }

        public final boolean getSynevikRegisterUserCalled() {
            return StateValue.synevikRegisterUserCalled;
        }

        public final void setSynevikRegisterUserCalled(boolean synevikRegisterUserCalled) {
            StateValue.synevikRegisterUserCalled = synevikRegisterUserCalled;
        }

        /**
         * Stores into transactionsFragmentListner despite the Dashboard name; like every listener
         * setter here, it keeps one listener per slot, so a later call replaces the earlier one
         * and passing null empties the slot.
         */
        public final void setTransactionsListenerDashboard(ax7 listener) {
            StateValue.transactionsFragmentListner = listener;
        }

        private Companion() {
        }

        /**
         * Called with null by the Companion field initializer; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final UserDeviceInfo getUserDeviceInfo() {
            return StateValue.userDeviceInfo;
        }

        public final void setUserDeviceInfo(UserDeviceInfo userDeviceInfo) {
            StateValue.userDeviceInfo = userDeviceInfo;
        }

        /**
         * Only hands the application to ya2.b; no field of this class is touched.
         */
        public final void initLocalizer(Application application) {
            ya2.b(application);
        }

        public final void setSubv2Listner(cg7 listener) {
            StateValue.subv2Listner = listener;
        }

        public final void setStoreFrontListner(fc7 listener) {
            StateValue.storeFrontListner = listener;
        }

        public final void setBillingFragmentListener(u00 listener) {
            StateValue.billingFragmentListner = listener;
        }

        public final void setStateApplicationListener(l87 listener) {
            StateValue.stateApplicationListener = listener;
        }

        public final void setSalesFragmentListner(jq6 listener) {
            StateValue.salesFragmentListner = listener;
        }

        public final void setStatePaymentListner(w87 listener) {
            StateValue.statePaymentListner = listener;
        }

        public final void setStateReceiptListner(x87 listener) {
            StateValue.stateReceiptListner = listener;
        }

        public final void setStateCreateBusinessListner(m87 listener) {
            StateValue.stateCreateBusinessListner = listener;
        }

        public final void setStateHomeBaseListener(r87 listener) {
            StateValue.stateHomeBaseListener = listener;
        }

        /**
         * Empties only customersList; no other collection is cleared.
         */
        public final void clearReports() {
            StateValue.customersList.clear();
        }

        /**
         * Blanks five customer fields to empty strings rather than null; customerId is left as it
         * was.
         */
        public final void clearCustomers() {
            StateValue.customerEmail = "";
            StateValue.customerName = "";
            StateValue.customerNumber = "";
            StateValue.customerPhoneCode = "";
            StateValue.customerAddress = "";
        }

        public final void setStoreFrontHomeActivityListener(cc7 listener) {
            StateValue.storeFrontHomeActivityListener = listener;
        }

        /**
         * Order matters: nulling stateValue first makes the getInstance call build a new object,
         * so stateValue is non-null on return; no other static field is cleared.
         */
        public final void reset() {
            StateValue.stateValue = null;
            StateValue.Companion.getInstance();
            // Also returns the calledSaved flag on Subscribe to false.
            Subscribe.calledSaved = false;
        }
    }
}
