/*
 * Connects a Play Billing client to a lifecycle owner, buys subscriptions and registers paid
 * purchases with the backend through FirebaseFunctionsReff. create() builds the client and starts
 * the connection. Setup success in onBillingSetupFinished sends the price-map query and the
 * purchase query, and purchase results from either the query or the purchase listener go through
 * processPurchases into processPurchase. subscribe() stores the requested SKU in newSKUID, and
 * processPurchase later reads that field, so the business-scoped registration path depends on it
 * being set first. Progress and failures are reported through the static listeners held in
 * StateValue rather than through return values.
 */
package com.eldevio.pos.common.helper;

import android.app.Activity;
import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.synevik.library.cg7;
import com.synevik.library.em4;
import com.synevik.library.ew5;
import com.synevik.library.f37;
import com.synevik.library.gq0;
import com.synevik.library.he7;
import com.synevik.library.hq0;
import com.synevik.library.ih3;
import com.synevik.library.iz3;
import com.synevik.library.op8;
import com.synevik.library.pq0;
import com.synevik.library.t00;
import com.synevik.library.t3;
import com.synevik.library.v94;
import com.synevik.library.w87;
import com.synevik.library.xl5;
import com.synevik.library.yl5;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps the Play Billing client: connects it with the lifecycle, queries subscription purchases
 * and SKU details, and registers purchases with the backend.
 */
public final class BillingClientLifecycle implements iz3, yl5,
        t00, f37, xl5 {
    /**
     * Log tag shared by every log call in this class.
     */
    private final static String TAG = "BillingLifecycle";
    /**
     * Volatile so the unsynchronized first read in Companion.getInstance sees a fully constructed
     * object published by another thread.
     */
    private static volatile BillingClientLifecycle INSTANCE;
    /**
     * Static holder for getInstance, kept as a public constant field so callers write
     * BillingClientLifecycle.Companion.getInstance(app).
     */
    public static final Companion Companion = new Companion();

    /**
     * Receives the same list as purchases on every processPurchases call, including null.
     */
    private final SingleLiveEvent<List<Purchase>> purchaseUpdateEvent;

    /**
     * Holds the last posted purchase list; launchSubscriptionPurchase reads it with getValue() to
     * find the subscription named by oldID.
     */
    private final em4<List<Purchase>> purchases;

    /**
     * Filled only by onSkuDetailsResponse, keyed by the value of SkuDetails.b(); an empty v94.e()
     * map is posted when the list is null.
     */
    private final em4<Map<String, SkuDetails>> skusWithSkuDetails;


    /**
     * The purchase event is observable. Only one observer will be notified.
     */
    public SingleLiveEvent<List<Purchase>> getPurchaseUpdateEvent() {
        return purchaseUpdateEvent;
    }

    /**
     * purchases are observable. This list will be updated when the Billing Library
     * detects purchases were updated.
     */
    public em4<List<Purchase>> getPurchases() {
        return purchases;
    }

    /**
     * SkuDetails for all known SKUs.
     */
    public em4<Map<String, SkuDetails>> getSkusWithSkuDetails() {
        return skusWithSkuDetails;
    }

    /**
     * Reassigned by every create(), so after a destroy/create cycle each method works against the
     * newest client.
     */
    private BillingClient billingClient;

    /**
     * The Application passed to the first getInstance call; its context is used for toasts, string
     * resources and backend calls.
     */
    private final Application app;

    /**
     * Private so Companion.getInstance is the only way to build an instance.
     */
    private BillingClientLifecycle(Application app) {
        this.app = app;
        purchaseUpdateEvent = new SingleLiveEvent<>();
        purchases = new em4<>();
        skusWithSkuDetails = new em4<>();
        isProcessingBySkuMap = new LinkedHashMap<>();
    }

    /**
     * The private constructor means Companion is built only by the static initializer of the outer
     * class.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * Double-checked locking: the fast path returns an existing instance without locking, and
         * the second read inside the lock keeps two racing threads from both constructing one. The
         * app argument is used only by the call that creates the instance; later calls ignore it.
         */
        public BillingClientLifecycle getInstance(Application app) {
            BillingClientLifecycle lifecycle = INSTANCE;
            if (lifecycle == null) {
                synchronized (this) {
                    lifecycle = INSTANCE;
                    if (lifecycle == null) {
                        lifecycle = new BillingClientLifecycle(app);
                        INSTANCE = lifecycle;
                    }
                }
            }
            return lifecycle;
        }
    }

    /**
     * Bound to the lifecycle owner's ON_CREATE, so observing the lifecycle is what starts billing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        Log.d(TAG, "ON_CREATE");
        // Create a new BillingClient in onCreate().
        // Since the BillingClient can only be used once, we need to create a new instance
        // after ending the previous connection to the Google Play Store in onDestroy().

        billingClient = BillingClient.newBuilder(app.getApplicationContext())
                .setListener(this)
                .b()
                .a();
        // startConnection registers this object as the setup listener, so the result arrives in
        // onBillingSetupFinished.
        if (!billingClient.c()) {
            Log.d(TAG, "BillingClient: Start connection...");
            billingClient.startConnection(this);
        }
    }


    /**
     * Bound to ON_DESTROY; after it runs, only a new create() gives this singleton a client it can
     * use again.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        Log.d(TAG, "ON_DESTROY");
        // The connection is ended only when c() is true; otherwise the client is left as it is.
        if (billingClient.c()) {
            Log.d(TAG, "BillingClient can only be used once -- closing connection");
            // BillingClient can only be used once.
            // After calling endConnection(), we must create a new BillingClient.
            billingClient.b();
        }
    }

    /**
     * Launches the billing flow for the given {@link BillingFlowParams}. The result is returned in
     * {@link #onPurchasesUpdated(BillingResult, List)}.
     *
     * @param activity that is launching the flow
     * @param params   that SKU(s) to purchase
     */
    @SuppressWarnings("UnusedReturnValue")
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        // The check only logs; the launchBillingFlow call below runs in either case.
        if (!billingClient.c()) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready");
        }
        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
        int responseCode = billingResult.b();
        String debugMessage = billingResult.a();
        Log.d(TAG, "launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage);
        // The raw billing response code is returned, with 0 meaning success under Play Billing.
        return responseCode;
    }

    /**
     * Public entry for starting a subscription purchase; it forwards all four arguments unchanged
     * through buy() to launchSubscriptionPurchase.
     */
    public void subscribe(String newID, String oldID, String returnMode, String businessProfileId) {
        buy(newID, oldID, returnMode, businessProfileId);
    }


    /**
     * The first argument, named type here, is the new SKU id and is passed on in the same
     * position.
     */
    private void buy(String type, String oldID, String returnMode, String businessProfileId) {
        launchSubscriptionPurchase(type, oldID, returnMode, businessProfileId);
    }



    /**
     * Fixed one-element list of SKUs used only by querySkuDetails and as the expected count in
     * onSkuDetailsResponse.
     */
    private static final List<String> LIST_OF_SKUS = gq0.b("Constants.BASIC_SKU");

    /**
     * The SKU most recently requested through subscribe(); processPurchase registers a purchase
     * without a profile id only when its SKU matches this value.
     */
    private String newSKUID;


    /**
     * Looks up the details of the single requested SKU and, if found, builds BillingFlowParams and
     * hands them to a StateValue listener. It does not launch the flow itself. Every failure path
     * shows a toast and calls d() on subv2Listner when it is set.
     */
    private void launchSubscriptionPurchase(String newSKUID, String oldID, String returnMode, String businessProfileId) {
        this.newSKUID = newSKUID;
        // Only the new SKU is queried; oldID is matched later against owned purchases instead.
        List<String> skuList = hq0.l(new String[]{newSKUID});
        SkuDetailsParams params =
                SkuDetailsParams.c()
                        .setType("subs")
                        .setSkusList(skuList)
                        .a();
        // The callback captures newSKUID, oldID, returnMode and businessProfileId from this call,
        // so a later subscribe() does not change what an earlier query uses.
        billingClient.querySkuDetailsAsync(params, (billingResult,
                                                    skuDetailsList) -> {
                    int responseCode = billingResult.b();
                    String debugMessage = billingResult.a();
                    // Play Billing response codes
                    switch (responseCode) {
                        // Codes -2, 7 and 8 get the same user-facing handling as the error group
                        // below; they differ only in logging through Log.wtf.
                        case -2:
                        case 7:
                        case 8:
                            Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                            Toast.makeText(app.getApplicationContext(), app.getApplicationContext().getString(ew5.E0), Toast.LENGTH_SHORT).show();
                            cg7 listener = StateValue.subv2Listner;
                            if (listener != null) {
                                listener.d();
                            }
                            break;
                        // Code 1 is the one failure with its own literal toast text instead of the
                        // ew5.E0 resource string.
                        case 1:
                            Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                            Toast.makeText(app.getApplicationContext(), "User Canceled", Toast.LENGTH_SHORT).show();
                            cg7 listener1 = StateValue.subv2Listner;
                            if (listener1 != null) {
                                listener1.d();
                            }
                            break;
                        // Java allows default ahead of case 0; each label still matches only its
                        // own codes, so 0 reaches the success branch.
                        case -1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                            Toast.makeText(app.getApplicationContext(), app.getApplicationContext().getString(ew5.E0), Toast.LENGTH_SHORT).show();
                            cg7 listener2 = StateValue.subv2Listner;
                            if (listener2 != null) {
                                listener2.d();
                            }
                            break;
                        default:
                            Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                            Toast.makeText(app.getApplicationContext(), app.getApplicationContext().getString(ew5.E0), Toast.LENGTH_SHORT).show();
                            cg7 listener3 = StateValue.subv2Listner;
                            if (listener3 != null) {
                                listener3.d();
                            }
                            break;
                        // Success: a null list only logs, with no toast and no listener call, so
                        // the caller's waiting state is left as it is.
                        case 0:
                            Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                            if (skuDetailsList == null) {
                                Log.w(TAG, "onSkuDetailsResponse: null SkuDetails list");
                            } else {
                                SkuDetails skuDetails = null;
                                // The loop does not break, so if several entries match newSKUID
                                // through he7.p, the last one is used.
                                for (SkuDetails skuDetailsL : skuDetailsList) {
                                    if (he7.p(skuDetailsL.b(), newSKUID, true)) {
                                        skuDetails = skuDetailsL;
                                    }
                                }

                                // When nothing matched, d() runs before the toast, the same order
                                // as the other failure paths.
                                if (skuDetails != null) {
                                    BillingFlowParams.Builder billingBuilder = BillingFlowParams.b()
                                            .setSkuDetails(skuDetails);
                                    BillingFlowParams.Builder builder = billingBuilder.b(returnMode);
                                    builder.b(returnMode);
                                    builder.c(businessProfileId);
                                    // With oldID set, the subscription update params are attached
                                    // only for an owned purchase whose pq0.N(purchase.f()) equals
                                    // oldID exactly; if none matches, a plain purchase flow is
                                    // built.
                                    if (oldID != null) {
                                        List<Purchase> purchases = this.purchases.getValue();
                                        if (purchases != null) {
                                            if (!purchases.isEmpty()) {
                                                for (Purchase purchase : purchases) {
                                                    // Each match overwrites the update params set by an
                                                    // earlier match, so with duplicates the last
                                                    // matching purchase's d() is used.
                                                    if (pq0.N(purchase.f()).equals(oldID)) {
                                                        BillingFlowParams.SubscriptionUpdateParams updateParams = BillingFlowParams.SubscriptionUpdateParams.a()
                                                                .b(purchase.d())
                                                                .c(4)
                                                                .a();
                                                        builder.setSubscriptionUpdateParams(updateParams);
                                                        Toast.makeText(app.getApplicationContext(), oldID + " " + purchase.d(), Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The finished params go to statePaymentListner when it is
                                    // set, and subv2Listner gets them only when
                                    // statePaymentListner is null, so exactly one of the two
                                    // listeners receives them.
                                    BillingFlowParams build = builder.a();
                                    w87 paymentListener = StateValue.statePaymentListner;
                                    if (paymentListener != null) {
                                        paymentListener.c(build);
                                    } else {
                                        cg7 subscriptionListener = StateValue.subv2Listner;
                                        if (subscriptionListener != null) {
                                            subscriptionListener.c(build);
                                        }
                                    }
                                } else {
                                    // A success response with no matching SKU is still reported as
                                    // a failure to the subscription listener.
                                    cg7 listener4 = StateValue.subv2Listner;
                                    if (listener4 != null) {
                                        listener4.d();
                                    }
                                    Toast.makeText(app.getApplicationContext(), "SKU null, Please contact Customer Care", Toast.LENGTH_SHORT).show();
                                }
                            }
                            break;
                    }
                }
        );
    }

    /**
     * Builds t3 params from the given token and sends an acknowledge request; the result is only
     * logged, and no listener or state is updated.
     */
    public void acknowledgePurchase(String purchaseToken) {
        Log.d(TAG, "acknowledgePurchase");
        t3 params =
                t3.b()
                        .b(purchaseToken)
                        .a();
        // Both success and failure reach this callback and are treated the same way.
        billingClient.acknowledgePurchase(params, billingResult -> {
            int responseCode = billingResult.b();
            String debugMessage = billingResult.a();
            Log.d(TAG, "acknowledgePurchase: " + responseCode + " " + debugMessage);
        });


    }

    /**
     * Purchase listener set on the builder in create(); the Billing Library calls it after a
     * purchase flow.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult,
                                   List<Purchase> purchases) {
        int responseCode = billingResult.b();
        String debugMessage = billingResult.a();
        Log.d(TAG, "onPurchasesUpdated: " + responseCode + " " + debugMessage);
        // Codes not listed here fall out of the switch and are only logged above.
        switch (responseCode) {
            // A null list is passed on as null, so observers of purchases and purchaseUpdateEvent
            // receive null and no registration is attempted.
            case 0:
                if (purchases == null) {
                    Log.d(TAG, "onPurchasesUpdated: null purchase list");
                    processPurchases(null);
                } else {
                    processPurchases(purchases);
                }
                // Returns directly because success has nothing further to do after
                // processPurchases.
                return;
            case 1:
                Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                Toast.makeText(app.getApplicationContext(), app.getApplicationContext().getString(ew5.z0), Toast.LENGTH_SHORT).show();
                cg7 listener = StateValue.subv2Listner;
                if (listener != null) {
                    listener.d();
                }
                break;
            case 5:
                Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                        "does not recognize the configuration. If you are just getting started, " +
                        "make sure you have configured the application correctly in the " +
                        "Google Play Console. The SKU product ID must match and the APK you " +
                        "are using must be signed with release keys."
                );
                Toast.makeText(app.getApplicationContext(), app.getApplicationContext().getString(ew5.E0), Toast.LENGTH_SHORT).show();
                CrashlyticsReff.logMessage("GooglePlayBilling: Developer Error on subscription registration");
                cg7 listener2 = StateValue.subv2Listner;
                if (listener2 != null) {
                    listener2.d();
                }
                break;
            case 7:
                Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                Toast.makeText(app.getApplicationContext(), app.getApplicationContext().getString(ew5.y0), Toast.LENGTH_SHORT).show();
                cg7 listener3 = StateValue.subv2Listner;
                if (listener3 != null) {
                    listener3.d();
                }
                break;
        }

    }

    /**
     * Asks for subscription purchases only; this object receives them in onQueryPurchasesResponse.
     */
    public void queryPurchases() {
        if (!billingClient.c()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
        }
        Log.d(TAG, "queryPurchases: SUBS");
        // As in launchBillingFlow, the readiness check only logs and does not stop this call.
        billingClient.queryPurchasesAsync("subs", this);
    }

    /**
     * Called once the connection started in create() finishes; a failed setup only logs and sends
     * neither query.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.b();
        String debugMessage = billingResult.a();
        Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + debugMessage);
        // Both queries are sent one after the other without waiting, so their callbacks may arrive
        // in either order.
        if (responseCode == 0) {

            queryDummyPriceMap();
            queryPurchases();
        }
    }

    /**
     * Queries the single subscription SKU "dummy_country_price_map" and, on success, sends
     * business init info built from its first SkuDetails to
     * FirebaseFunctionsReff.getBusinessInitInfo. Failures are only logged.
     */
    private void queryDummyPriceMap() {
        List<String> SKU_LIST = new ArrayList<>();
        SKU_LIST.add("dummy_country_price_map");
        SkuDetailsParams params = SkuDetailsParams.c()
                .setType("subs")
                .setSkusList(SKU_LIST)
                .a();
        // Any code other than 0 only logs, so the backend call is made only after a successful
        // query with a non-null list.
        billingClient.querySkuDetailsAsync(params, (billingResult,
                                                    skuDetailsList) -> {
                    int responseCode = billingResult.b();
                    String debugMessage = billingResult.a();
                    switch (responseCode) {
                        case -2:
                        case 7:
                        case 8:
                            Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                            break;
                        case 1:
                            Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                            break;
                        case -1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                            break;
                        default:
                            Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                            break;
                        case 0:
                            Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                            if (skuDetailsList == null) {
                                Log.w(TAG, "onSkuDetailsResponse: null SkuDetails list");
                            } else {
                                // Example: with one SkuDetails returned, playBillingPriceIdMicro
                                // is String.valueOf(its a()); with an empty list it is "", and
                                // version 3 and playBillingEnabled true are sent either way.
                                Map<String, Object> map = new HashMap<>();
                                map.put("businessId", LocalSave.getSelectedBusinessId(app.getApplicationContext()));
                                map.put("version", 3);
                                map.put("playBillingEnabled", true);
                                // Only the first returned SkuDetails is read; any others are
                                // ignored.
                                map.put("playBillingPriceIdMicro",
                                        skuDetailsList.size() > 0 ? String.valueOf(skuDetailsList.get(0).a()) : "");
                                // wlId is the ew5.G string resource and is added only when the
                                // ih3.c check fails; playCountryCode "SA" can be added only inside
                                // that branch, when Common.Companion.isEjmaly holds.
                                if (!ih3.c(app.getApplicationContext().getString(ew5.G), "")) {
                                    map.put("wlId", app.getApplicationContext().getString(ew5.G));
                                    if (Common.Companion.isEjmaly(app.getApplicationContext())) {
                                        map.put("playCountryCode", "SA");
                                    }
                                }
                                // The call is skipped when Subscribe.calledSaved is true; an
                                // exception is printed to standard output and is not thrown
                                // further, so the callback still completes.
                                try {
                                    if (!Subscribe.calledSaved)
                                        FirebaseFunctionsReff.getBusinessInitInfo(map, app.getApplicationContext(), null);
                                } catch (Exception e) {
                                    String exception = e.getLocalizedMessage();
                                    System.out.println(exception);
                                }
                                break;
                            }
                            break;
                    }
                }
        );
    }


    @Override
    public void onBillingServiceDisconnected() {
        Log.d(TAG, "onBillingServiceDisconnected");
    }

    /**
     * size() is called on purchasesList directly, so this handler expects a non-null list.
     */
    @Override
    public void onQueryPurchasesResponse(BillingResult result, List<Purchase> purchasesList) {
        // Only the first purchase is read: its a().a() value is copied into
        // Subscribe.playUserAccountId when both a() and a().a() are non-null.
        if (purchasesList.size() > 0 && purchasesList.get(0).a() != null) {
            if (purchasesList.get(0).a().a() != null) {
                Subscribe.playUserAccountId = purchasesList.get(0).a().a();
            }
        }
        // Every query result, including an empty list, goes on to processPurchases.
        processPurchases(purchasesList);
    }

    /**
     * Shared path for query results and purchase-listener results: it publishes the list to both
     * observables, then logs counts and registers purchases when the list is not null.
     */
    private void processPurchases(List<Purchase> purchasesList) {
        Log.d(TAG, "processPurchases: "
                + (purchasesList != null ? purchasesList.size() : null) + " purchase(s)");
        // isUnchangedPurchaseList always returns false, so this early return never runs and every
        // list is posted.
        if (isUnchangedPurchaseList(purchasesList)) {
            Log.d(TAG, "processPurchases: Purchase list has not changed");
            return;
        }
        // postValue is used for both the event and the list, the usual way to update them from a
        // callback thread.
        purchaseUpdateEvent.postValue(purchasesList);
        purchases.postValue(purchasesList);
        // A null list is still posted above, but skips the counting and registration steps.
        if (purchasesList != null) {
            logAcknowledgementStatus(purchasesList);

            processPurchase(purchasesList);
        }
    }

    /**
     * Registers each purchase for which g() is false and whose state is 1 with
     * registerSubscription. A purchase token is registered at most once while a request for it is
     * in flight. Purchases with a profile id go through the profileId branch; the rest are tied to
     * the selected business and only for the SKU stored in newSKUID.
     */
    private void processPurchase(List<? extends Purchase> purchasesList) {
        for (Purchase purchase : purchasesList) {
            String token = purchase.d();
            // Purchases with g() true are skipped; logAcknowledgementStatus counts the same flag.
            if (!purchase.g()) {
                // 1: purchased
                if (purchase.c() == 1) {
                    // Without an obfuscated profile id the pending SKU is registered for the selected business.
                    if (purchase.a() == null || purchase.a().b() == null || he7.r(purchase.a().b()) || isPurchaseProcessing(token)) {
                        // A token that is already in flight enters this branch even when it has a
                        // profile id; if its SKU matches newSKUID, the continue below skips it,
                        // and otherwise nothing is sent for it.
                        String newSKU = pq0.N(purchase.f());
                        // Matches the value pq0.N derives from the purchase's f() against the SKU
                        // stored by the last subscribe(); purchases for other SKUs are not
                        // registered here.
                        if (ih3.c(newSKU, newSKUID)) {
                            // Marking before the asynchronous call means a second purchase list
                            // that arrives before the reply sees the flag and skips this token.
                            if (isPurchaseProcessing(token)) continue;
                            setIsPurchaseProcessing(token);
                            // Request body: providerId and the selected businessId at the top,
                            // with token, derived productId and the raw f() list nested under
                            // providerData.
                            Map<String, Object> map = new LinkedHashMap<>();
                            map.put("providerId", "PLAY_BILLING");
                            map.put("businessId", LocalSave.getSelectedBusinessId(app.getApplicationContext()));

                            Map<String, Object> co = new LinkedHashMap<>();
                            co.put("purchaseToken", token);
                            String newProductId = pq0.N(purchase.f());
                            co.put("productId", newProductId);
                            co.put("playPurchaseSkus", purchase.f());
                            map.put("providerData", co);
                            // Each outcome clears the in-flight flag, so a later purchase list can
                            // try the same token again.
                            FirebaseFunctionsReff.registerSubscription(map, app.getApplicationContext(), new op8() {
                                @Override
                                public void onFail() {
                                    cg7 listener2 = StateValue.subv2Listner;
                                    if (listener2 != null) {
                                        listener2.g0();
                                    }
                                    // On failure g0() is called on subv2Listner only;
                                    // statePaymentListner is not notified.
                                    purchaseProcessingDone(token);
                                }

                                @Override
                                public void onSuccess(String json) {
                                    // The string returned by the backend is passed to
                                    // acknowledgePurchase as the purchase token.
                                    acknowledgePurchase(json);
                                    w87 listener2 = StateValue.statePaymentListner;
                                    if (listener2 != null) {
                                        listener2.close();
                                    }
                                    cg7 v2listner = StateValue.subv2Listner;
                                    if (v2listner != null) {
                                        v2listner.close();
                                    }
                                    // The flag is cleared after both listeners are closed.
                                    purchaseProcessingDone(token);
                                }
                            });

                        }
                    } else {
                        // Profile-id branch: reached only when a() and a().b() are non-null, he7.r
                        // does not hold and the token is not already in flight, so this check
                        // repeats the one above.
                        if (isPurchaseProcessing(token)) continue;
                        setIsPurchaseProcessing(token);
                        // Same request shape as the business branch, except that profileId from
                        // a().b() replaces businessId.
                        Map<String, Object> map = new LinkedHashMap<>();
                        map.put("providerId", "PLAY_BILLING");
                        // Unlike the business branch, there is no check against newSKUID here, so
                        // any SKU is registered.
                        map.put("profileId", purchase.a().b());

                        Map<String, Object> co = new LinkedHashMap<>();
                        co.put("purchaseToken", token);
                        String newProductId = pq0.N(purchase.f());
                        co.put("productId", newProductId);
                        co.put("playPurchaseSkus", purchase.f());
                        map.put("providerData", co);
                        // Unlike the business branch, a successful reply here does not call
                        // acknowledgePurchase; it only closes the listeners and clears the flag.
                        FirebaseFunctionsReff.registerSubscription(map, app.getApplicationContext(), new op8() {
                            @Override
                            public void onFail() {
                                cg7 listener2 = StateValue.subv2Listner;
                                if (listener2 != null) {
                                    listener2.g0();
                                }
                                purchaseProcessingDone(token);
                            }

                            @Override
                            public void onSuccess(String json) {
                                w87 listener2 = StateValue.statePaymentListner;
                                if (listener2 != null) {
                                    listener2.close();
                                }
                                cg7 listener3 = StateValue.subv2Listner;
                                if (listener3 != null) {
                                    listener3.close();
                                }
                                purchaseProcessingDone(token);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Keyed by purchase token, not by SKU. True means a registration request for that token is in
     * flight; entries are set to false when done and never removed.
     */
    private Map<String, Boolean> isProcessingBySkuMap;

    /**
     * An unknown token counts as not processing, because a missing entry returns null and maps to
     * false.
     */
    private boolean isPurchaseProcessing(String purchaseToken) {
        Boolean bool = isProcessingBySkuMap.get(purchaseToken);
        return bool != null ? bool : false;
    }

    /**
     * Called right before the backend request, together with the check just before it, so the map
     * holds true only for tokens with a request in flight.
     */
    private void setIsPurchaseProcessing(String purchaseToken) {
        isProcessingBySkuMap.put(purchaseToken, true);
    }


    /**
     * Called from both the success and the failure callbacks so that a failed token can be retried
     * on a later purchase list.
     */
    private void purchaseProcessingDone(String purchaseToken) {
        isProcessingBySkuMap.put(purchaseToken, false);
    }

    /**
     * Ignores its argument; returning false makes processPurchases post every list it receives.
     */
    private boolean isUnchangedPurchaseList(List<? extends Purchase> purchasesList) {
        // Every purchase list is treated as changed.
        return false;
    }

    /**
     * Diagnostic only: it splits the list by g() into two counts and logs them, with no effect on
     * state.
     */
    private void logAcknowledgementStatus(List<? extends Purchase> purchasesList) {
        int acknowledgedCounter = 0;
        int unacknowledgedCounter = 0;
        for (Purchase purchase : purchasesList) {
            if (purchase.g()) {
                acknowledgedCounter++;
            } else {
                unacknowledgedCounter++;
            }
        }
        Log.d(TAG, "logAcknowledgementStatus: acknowledged=" + acknowledgedCounter
                + " unacknowledged=" + unacknowledgedCounter);
    }


    /**
     * Query Google Play Billing for SKU details.
     * <p>
     * SKU details will be provided to
     * {@link BillingClientLifecycle#onSkuDetailsResponse(BillingResult, List)}
     */
    private void querySkuDetails() {
        // Uses LIST_OF_SKUS, and passing this as the listener sends the result to
        // onSkuDetailsResponse below.
        Log.d(TAG, "querySkuDetails");
        SkuDetailsParams params = SkuDetailsParams.c()
                .setType("subs")
                .setSkusList(LIST_OF_SKUS)
                .a();
        Log.i(TAG, "querySkuDetailsAsync");
        billingClient.querySkuDetailsAsync(params, this);
    }

    /**
     * Fills skusWithSkuDetails on success; every other code only logs, and here code 1 is logged
     * through Log.wtf alongside -2, 7 and 8.
     */
    @Override
    public void onSkuDetailsResponse(BillingResult billingResult,
                                     List<SkuDetails> skuDetailsList) {
        int responseCode = billingResult.b();
        String debugMessage = billingResult.a();
        switch (responseCode) {
            case -2:
            case 1:
            case 7:
            case 8:
                Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                break;
            case 0:
                Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                // The expected count comes from LIST_OF_SKUS, so changing that list changes what
                // counts as a complete response.
                int expectedSkuDetailsCount = LIST_OF_SKUS.size();


                // A null list posts an empty map, not null, so observers always get a map after a
                // successful query.
                if (skuDetailsList == null) {
                    skusWithSkuDetails.postValue(v94.e());
                    Log.e(TAG, "onSkuDetailsResponse: Expected "
                            + expectedSkuDetailsCount + ", "
                            + "Found null SkuDetails. "
                            + "Check to see if the SKUs you requested are " +
                            "correctly published "
                            + "in the Google Play Console.");
                } else {
                    // The local copy shadows the field of the same name, and both refer to the
                    // same object.
                    em4<Map<String, SkuDetails>> skusWithSkuDetails = this.skusWithSkuDetails;
                    Map<String, SkuDetails> map = new HashMap<>();
                    // Entries with the same b() value overwrite each other, so countFound can be
                    // smaller than the list size. Example: two entries sharing one id give a map
                    // of size 1.
                    for (SkuDetails skuDetails : skuDetailsList) {
                        map.put(skuDetails.b(), skuDetails);
                    }
                    // A count different from the expected one is only logged; the map is still
                    // posted below.
                    int countFound = map.size();
                    if (countFound == expectedSkuDetailsCount) {
                        Log.i(TAG, "onSkuDetailsResponse: Found " + countFound + " SkuDetails");
                    } else {
                        Log.e(TAG, "onSkuDetailsResponse: Expected " + expectedSkuDetailsCount
                                + ", " + "Found " + countFound + " SkuDetails. "
                                + "Check to see if the SKUs you requested are correctly published "
                                + "in the Google Play Console.");
                    }
                    // Posts the new map as a whole, replacing any earlier map instead of merging
                    // with it.
                    skusWithSkuDetails.postValue(map);
                }
                break;
        }

    }

}
