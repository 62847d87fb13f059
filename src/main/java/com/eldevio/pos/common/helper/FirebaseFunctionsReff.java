/*
 * Static wrappers around Firebase callable functions for subscriptions, storefronts, referral
 * codes, email, image search and business setup. Each method builds or takes a parameter map,
 * invokes one named callable through FirebaseFunctions.getInstance(), and handles the outcome in a
 * continuation. That continuation reports to a callback object, a Toast, CrashlyticsReff, or the
 * Subscribe and StateValue helpers. Several methods choose between two callable names with
 * Common.isRestoApp(context), so one client talks to two server variants. Every method is void and
 * drops the continuation's Task, so callers learn the outcome only through their callback or the
 * side effects, never through a return value.
 */
package com.eldevio.pos.common.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.functions.FirebaseFunctions;
import com.google.gson.Gson;
import com.synevik.library.a23;
import com.synevik.library.ag7;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.synevik.library.co7;
import com.synevik.library.ew5;
import com.synevik.library.gb4;
import com.synevik.library.jx6;
import com.synevik.library.np8;
import com.synevik.library.op8;
import com.synevik.library.sn3;
import com.synevik.library.z01;
import com.eldevio.pos.common.activity.WeSearchImagesActivity;
import com.eldevio.pos.common.model.StoreFront;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Holds no state: every member is static, and each call starts a fresh request from
 * FirebaseFunctions.getInstance(), so calls are independent of one another.
 */
public class FirebaseFunctionsReff {

    /**
     * Sends params unchanged to createSubscriptionOrder_v1; context and messageText are never
     * read. On success the callback gets the value of co1.q().a() serialized with Gson, so it
     * receives a JSON string rather than the raw object.
     */
    public static void createSubscriptionOrder_v1(Map<String, Object> params, Context context, String messageText, op8 zoCallBack) {
        FirebaseFunctions.getInstance()
                .getHttpsCallable("createSubscriptionOrder_v1")
                .a(params)
                .l(co1 -> {
                    // A non-null p() is the failure branch: only onFail runs, and no error detail
                    // reaches the caller.
                    if (co1.p() != null) {
                        zoCallBack.onFail();
                    }else{
                        zoCallBack.onSuccess(new Gson().toJson(co1.q().a()));
                    }

                    return co1.q().a().toString();
                });
    }

    /**
     * Sends params to the subscription payment callable. There is no onFail branch: onSuccess gets
     * the string form of co1.q().a() only when that value is non-null, and otherwise the callback
     * is not called from here.
     */
    public static void processSubscriptionPaymentViaRazorpay_v1(Map<String, Object> params, op8 zoCallBack) {
        FirebaseFunctions.getInstance()
                .getHttpsCallable("processSubscriptionPaymentViaRazorpay_v1")
                .a(params)
                .l(co1 -> {
                    a23 result = co1.q();
                    if (co1.q().a() != null) {
                        zoCallBack.onSuccess(co1.q().a().toString());
                    }
                    return co1.q().a().toString();
                });
    }

    /**
     * Registers a free trial through registerFreeTrialResto or registerFreeTrial, chosen by
     * Common.isRestoApp(context). On success the response is saved with
     * Subscribe.saveBusinessInitInfoV2 before onSuccess(null), so the saved info exists by the
     * time the caller is notified.
     */
    public static void registerFreeTrial(Map<String, Object> params, Context context, op8 zoCallBack) {
        String function;
        if(Common.isRestoApp(context))
            function= "registerFreeTrialResto";
        else
        function= "registerFreeTrial";

        FirebaseFunctions.getInstance()
                .getHttpsCallable(function)
                .a(params)
                .l(co1 -> {
                    // Errors go to CrashlyticsReff only while Common.hasInternet(context) is true,
                    // so a failure while offline reaches onFail without being logged.
                    if (co1.p() != null) {
                        zoCallBack.onFail();
                        if(Common.hasInternet(context))
                        CrashlyticsReff.logException(co1.p());

                    }else{
                        // A failure while saving is only printed, so onSuccess(null) still runs
                        // even when the business info was not stored.
                        try {
                            Subscribe.saveBusinessInitInfoV2( co1.q().a(), context);
                        }catch (Exception e){
                            System.out.println(e);
                        }
                        zoCallBack.onSuccess(null);
                    }

                    return co1.q().a().toString();
                });
    }

    /**
     * Fetches the subscription product for the app variant. On success the callback receives
     * co1.q().a() as is, not converted to a string. On failure it gets onFail and a short Toast
     * prefixed "Play Product" with the error message.
     */
    public static void getPlaySubscriptionProduct(Map<String, Object> params, Context context, ag7 zoCallBack) {
        String function;
        if(Common.isRestoApp(context))
            function= "getPlaySubscriptionProductResto";
        else
            function= "getPlaySubscriptionProduct";

        FirebaseFunctions.getInstance()
                .getHttpsCallable(function)
                .a(params)
                .l(new z01<a23, String>() {
                    @Override
                    public String then(co7<a23> co1) throws Exception {
                        if (co1.p() != null) {
                            zoCallBack.onFail();
                            Toast.makeText(context, "Play Product " + co1.p().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            zoCallBack.onSuccess(co1.q().a());
                        }

                        return co1.q().a().toString();
                    }
                });
    }

    /**
     * Registers a paid subscription for the app variant. Putting appId from
     * Common.getAppId(context) into params changes the caller's own map, so the caller sees that
     * key after the call.
     */
    public static void registerSubscription(Map<String, Object> params, Context context, op8 zoCallBack) {
        String function;
        if(Common.isRestoApp(context))
            function= "registerSubscriptionResto";
        else
            function= "registerSubscription";

        params.put("appId",Common.getAppId(context));
        FirebaseFunctions.getInstance()
                .getHttpsCallable(function)
                .a(params)
                .l(new z01<a23, String>() {
                    @Override
                    public String then(co7<a23> co1) throws Exception {
                        // On failure the order is onFail, then a CrashlyticsReff log if online,
                        // then a Toast prefixed "register".
                        if (co1.p() != null) {
                            zoCallBack.onFail();
                            if(Common.hasInternet(context))
                            CrashlyticsReff.logException(co1.p());
                            Toast.makeText(context, "register " + co1.p().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // A save failure is logged and printed but does not stop the success
                            // path.
                            try {
                                Subscribe.saveBusinessInitInfoV2( co1.q().a(), context);
                            }catch (Exception e){
                                CrashlyticsReff.logException(e);
                                System.out.println(e);
                            }
                            // The success value comes from the request, not the response. params
                            // must hold a Map under providerData with a purchaseToken entry, or
                            // this line throws inside the continuation. Example: providerData
                            // {purchaseToken: "t1"} gives onSuccess("t1").
                            Map<String, Object> providerData = (Map<String, Object>) params.get("providerData");
                            zoCallBack.onSuccess(providerData.get("purchaseToken").toString());
                        }

                        return co1.q().a().toString();
                    }
                });
    }

    /**
     * Sets cAt and uAt on sf to null before serializing. Gson skips null fields by default, so
     * neither appears in sfConfig. The caller's sf keeps those fields null afterwards.
     */
    public static void createStorefront(String sfId, StoreFront sf, Context context) {
        sf.setcAt(null);
        sf.setuAt(null);
        Map<String, Object> params = new HashMap<>();
        params.put("sfId", sfId);
        params.put("bId", LocalSave.getSelectedBusinessId(context));
        params.put("sfConfig", new Gson().toJson(sf));

        FirebaseFunctions.getInstance()
                .getHttpsCallable("createStorefront")
                .call(params)
                .continueWith(new Continuation<a23, String>() {
                    @Override
                    public String then(Task<a23> co1) throws Exception {
                        if (co1.getException() != null) {
                            Toast.makeText(context, "Shopfront " + co1.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // Only a result whose string form equals "ok" in any case passes
                            // "sfId" and sfId to Reff.business, keyed by
                            // StateValue.businessValue.getoId(). Any other result shows the ew5.E0
                            // string, and errors show a Toast prefixed "Shopfront". There is no
                            // callback.
                            if (co1.getResult().a().toString().equalsIgnoreCase("ok")) {
                                Reff.business.S(StateValue.businessValue.getoId()).z(
                                        "sfId", sfId
                                );
                            } else {
                                Toast.makeText(context, context.getString(ew5.E0), Toast.LENGTH_SHORT).show();
                            }
                        }

                        return co1.getResult().a().toString();
                    }
                });

    }

    /**
     * Shows a gb4 dialog, asks checkSfNameAvailability about sfId for the selected business, and
     * dismisses the dialog first in the continuation. That order closes the dialog on both the
     * error and the result paths.
     */
    public static void checkSfNameAvailability(String sfId, Context context, np8 callBack) {
        gb4 progressDialog = new gb4.d(context)
                .f(ew5.x0)
                .L("lato_bold.ttf", "lato_regular.ttf")
                .E(true, 0)
                .d();
        if (context != null && progressDialog != null) {
            progressDialog.show();
        }
        Map<String, Object> params = new HashMap<>();
        params.put("sfId", sfId);
        params.put("bId", LocalSave.getSelectedBusinessId(context));

        FirebaseFunctions.getInstance()
                .getHttpsCallable("checkSfNameAvailability")
                .call(params)
                .continueWith(new Continuation<a23, String>() {
                    @Override
                    public String then(Task<a23> co1) throws Exception {
                        if (context != null && progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        if (co1.getException() != null) {
                            callBack.onFail();
                            Toast.makeText(context, "Sf Name Availability " + co1.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            // The result is cast to Boolean. true calls onSuccess; false shows
                            // ew5.O in a long Toast and then calls onFail. onFail therefore covers
                            // both call errors and an unavailable name.
                            boolean isAvailable = (Boolean) co1.getResult().a();
                            if (isAvailable) {
                                callBack.onSuccess();
                            } else {
                                Toast.makeText(context, context.getString(ew5.O), Toast.LENGTH_LONG).show();
                                callBack.onFail();
                            }
                        }

                        return co1.getResult().a().toString();
                    }
                });
    }

    /**
     * Calls the processRazorPayment callable with params unchanged. Like the subscription payment
     * method, it only ever calls onSuccess, and only when co1.q().a() is non-null.
     */
    public static void processSMS(Map<String, Object> params, op8 zoCallBack) {
        FirebaseFunctions.getInstance()
                .getHttpsCallable("processRazorPayment")
                .a(params)
                .l(co1 -> {
                    a23 result = co1.q();
                    if (co1.q().a() != null) {
                        zoCallBack.onSuccess(co1.q().a().toString());
                    }
                    return co1.q().a().toString();
                });
    }

    /**
     * Success means the result's string form equals "200", ignoring case. An Integer or String 200
     * gives onSuccess, while a Double 200.0 becomes "200.0" and gets onFail. An error returns ""
     * early after onFail.
     */
    public static void deleteBusiness(Map<String, Object> params, np8 zoCallBack) {
        FirebaseFunctions.getInstance()
                .getHttpsCallable("deleteBusiness")
                .a(params)
                .l(co1 -> {
                    if (co1.p() != null) {
                        zoCallBack.onFail();
                        return "";
                    }
                    if (co1.q().a().toString().equalsIgnoreCase("200")) {
                        zoCallBack.onSuccess();
                    } else {
                        zoCallBack.onFail();
                    }
                    return co1.q().a().toString();
                });
    }

    /**
     * Errors are told apart by searching the exception's toString() for status text. "401" or
     * "404" shows ew5.E0, "402" shows ew5.S0 in a long Toast, and any other error shows nothing.
     * Success shows ew5.Q. These Toast.makeText calls take a string resource id, and the
     * continuation always returns "".
     */
    public static void sendEmail(Map<String, Object> params, Context context) {
        FirebaseFunctions.getInstance()
                .getHttpsCallable("sendEmailCall")
                .call(params)
                .continueWith(new Continuation<a23, String>() {
                    @Override
                    public String then(Task<a23> co1) throws Exception {
                        if (co1.getException() != null) {
                            if (co1.getException().toString().contains("401") || co1.getException().toString().contains("404")) {
                                Toast.makeText(context, ew5.E0, Toast.LENGTH_SHORT).show();
                            } else if (co1.getException().toString().contains("402")) {
                                Toast.makeText(context, ew5.S0, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, ew5.Q, Toast.LENGTH_SHORT).show();
                        }

                        return "";
                    }
                });
    }

    /**
     * Verifies referralCode with verifyReferralCode. intentType is accepted but never sent, and
     * referralType is always sent as null. When showProgress is false, no dialog is built.
     */
    public static void checkReferCode(String referralCode, String intentType, Activity context, final np8 zoCallBack, boolean showProgress) {
        gb4 progressDialog = null;
        if(showProgress) {
            progressDialog = new gb4.d(context)
                    .f(ew5.x0)
                    .L("lato_bold.ttf", "lato_regular.ttf")
                    .E(true, 0)
                    .d();
            if (progressDialog != null)
                progressDialog.show();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("referralCode", referralCode);
        params.put("referralType", null);
        // Copies the dialog reference into a variable that is never reassigned, because the
        // anonymous Continuation can only capture effectively final locals.
        gb4 finalProgressDialog = progressDialog;
        FirebaseFunctions.getInstance()
                .getHttpsCallable("verifyReferralCode")
                .call(params)
                .continueWith(new Continuation<a23, String>() {
                    @Override
                    public String then(Task<a23> co1) throws Exception {

                        if (showProgress && context != null && finalProgressDialog != null) {
                            finalProgressDialog.dismiss();
                        }
                        if (co1.getException() != null) {
                            zoCallBack.onFail();
                            Toast.makeText(context, "Verify Referral Code " + co1.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                // The result's string form is parsed with sn3. A JSONException
                                // while parsing or reading fields becomes onFail, so a malformed
                                // response fails quietly with no Toast.
                                sn3 data = new sn3(co1.getResult().a().toString());

                                // Only a true "valid" flag passes referralCode and the returned
                                // referralType with jx6.c() to Reff.getUser(context).x, then calls
                                // onSuccess. A false flag calls onFail.
                                if (data.b("valid")) {
                                    Map<String, Object> updateView = new HashMap<>();
                                    updateView.put("referralCode", referralCode);
                                    updateView.put("referralType", data.h("referralType"));
                                    Reff.getUser(context).x(updateView, jx6.c());
                                    zoCallBack.onSuccess();


                                } else {
                                    zoCallBack.onFail();

                                }
                            } catch (JSONException e) {
                                zoCallBack.onFail();
                            }


                        }

                        return co1.getResult().a().toString();
                    }
                });
    }

    /**
     * Makes the same verifyReferralCode request as checkReferCode but leaves the response
     * uninterpreted. onSuccess gets its string form, and nothing is passed to Reff.
     */
    public static void checkReferCode2(String referralCode, Activity context, final op8 zoCallBack, boolean showProgress){
        gb4 progressDialog = null;
        if(showProgress) {
            progressDialog = new gb4.d(context)
                    .f(ew5.x0)
                    .L("lato_bold.ttf", "lato_regular.ttf")
                    .E(true, 0)
                    .d();
            if (progressDialog != null)
                progressDialog.show();
        }

        Map<String, Object> params = new HashMap<>();
        params.put("referralCode", referralCode);
        params.put("referralType", null);
        gb4 finalProgressDialog = progressDialog;
        FirebaseFunctions.getInstance()
                .getHttpsCallable("verifyReferralCode")
                .call(params)
                .continueWith(new Continuation<a23, String>() {
                    @Override
                    public String then(Task<a23> co1) throws Exception {

                        if (showProgress && context != null && finalProgressDialog != null) {
                            finalProgressDialog.dismiss();
                        }
                        if (co1.getException() != null) {
                            zoCallBack.onFail();
                            Toast.makeText(context, "Verify Referral Code 2 " + co1.getException().getLocalizedMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            zoCallBack.onSuccess(co1.getResult().a().toString());
                        }

                        return co1.getResult().a().toString();
                    }
                });
    }

    /**
     * Sends query to searchProductImages and hands the raw result to context.onSearchResults. On
     * error the activity gets no call; it shows the exception message in a long Toast instead.
     */
    public static void searchProductImages(String query,WeSearchImagesActivity context){
        Map<String, Object> params = new HashMap<>();
        params.put("query", query);
        FirebaseFunctions.getInstance()
                .getHttpsCallable("searchProductImages")
                .call(params)
                .continueWith(new Continuation<a23, String>() {
                    @Override
                    public String then(Task<a23> co1) throws Exception {
                        if (co1.getException() == null) {
                            context.onSearchResults(co1.getResult().a());
                        } else {
                            Toast.makeText(context, co1.getException().getLocalizedMessage(), Toast.LENGTH_LONG).show();

                        }

                        return co1.getResult().a().toString();
                    }
                });
    }


    /**
     * Sends businessType to addBusinessType. An error, or any result whose string form is not
     * "200", shows ew5.E0; success is silent, and there is no callback.
     */
    public static void addBusinessTypeValue(String businessType, Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("businessType", businessType);
        FirebaseFunctions.getInstance()
                .getHttpsCallable("addBusinessType")
                .a(params)
                .l(co1 -> {
                    if (co1.p() != null) {
                        Toast.makeText(context, ew5.E0, Toast.LENGTH_LONG).show();
                        return "";
                    }
                    if (!co1.q().a().toString().equalsIgnoreCase("200")) {
                        Toast.makeText(context, ew5.E0, Toast.LENGTH_LONG).show();
                    }
                    return co1.q().a().toString();
                });
    }

    /**
     * Sends the code under the key referCode to saveReferralCodeForUser. Success calls
     * onSuccess(null) with no result data. Failures call onFail and are logged only while
     * Common.hasInternet(context) is true.
     */
    public static void checkReferralCodeForUser(String referralCode, Context context, op8 zoCallBack) {
        Map<String, Object> params = new HashMap<>();
        params.put("referCode", referralCode);
        FirebaseFunctions.getInstance()
                .getHttpsCallable("saveReferralCodeForUser")
                .a(params)
                .l(co1 -> {
                    if (co1.p() != null) {
                        zoCallBack.onFail();
                        if(Common.hasInternet(context))
                        CrashlyticsReff.logException(co1.p());
                    } else {
                        zoCallBack.onSuccess(null);
                    }
                    return co1.q().a().toString();
                });
    }
    /**
     * params is ignored: getSubscription_v1 always receives a new empty map. On success
     * co1.q().a() is cast to sn3 for the callback, so the response must be an sn3 instance or the
     * cast throws inside the continuation.
     */
    public static void getSubscription(Map<String, Object> params, ag7 zoCallBack) {
        FirebaseFunctions.getInstance()
                .getHttpsCallable("getSubscription_v1")
                .a(new HashMap<>())
                .l(new z01<a23, String>() {
                    @Override
                    public String then(co7<a23> co1) throws Exception {
                        if (co1.p() != null) {
                            zoCallBack.onFail();
                        } else {
                            zoCallBack.onSuccess((sn3) co1.q().a());
                        }

                        return co1.q().a().toString();
                    }
                });
    }
    /**
     * Does nothing, not even a callback, unless a user is signed in and params has a non-null
     * businessId. The callable is getBusinessInitInfoResto or getBusinessInitInfoV2 depending on
     * Common.isRestoApp(context). zoCallBack may be null.
     */
    public static void getBusinessInitInfo(Map<String, Object> params, Context context, np8 zoCallBack) {
        if(FirebaseAuth.getInstance().getCurrentUser() != null && params.get("businessId") != null) {
            String function;
            if(Common.isRestoApp(context))
                function= "getBusinessInitInfoResto";
            else
                function= "getBusinessInitInfoV2";

            FirebaseFunctions.getInstance()
                    .getHttpsCallable(function)
                    .call(params)
                    .continueWith(new Continuation<a23, String>() {
                        @Override
                        public String then(Task<a23> co1) throws Exception {
                            if (co1.getException() != null) {
                                if (zoCallBack != null)
                                    zoCallBack.onFail();
                                if(Common.hasInternet(context)) {
                                    Toast.makeText(
                                            context,
                                            context.getString(ew5.E0) + " " + co1.getException().getLocalizedMessage(),
                                            Toast.LENGTH_LONG).show();
                                    CrashlyticsReff.logException(co1.getException());
                                }


                                // After a failure, when the "users" limit is not -1 and the free
                                // plan is not allowed, stateHomeBaseListener.U0() runs if a
                                // listener is set.
                                if (Subscribe.getLimits(context, "users") != -1 && !Subscribe.getAllowFreePlan(context)) {
                                    if (StateValue.stateHomeBaseListener != null) {
                                        StateValue.stateHomeBaseListener.U0();
                                    }
                                }
                                return "";
                            }
                            // The order matters: the response is saved first, and only then do
                            // V0() and h0(StateValue.allItemsList.size()) run. After that,
                            // Subscribe.calledSaved is set and Subscribe.isBusinessBlocked runs,
                            // all before onSuccess. Unlike the failure path, this path never
                            // checks stateHomeBaseListener for null, so it must be set before a
                            // successful response arrives.
                            Subscribe.saveBusinessInitInfoV2(co1.getResult().a(), context);
                            StateValue.stateHomeBaseListener.V0();
                            StateValue.stateHomeBaseListener.h0(StateValue.allItemsList.size());
                            Subscribe.calledSaved = true;
                            Subscribe.isBusinessBlocked(context);
                            if (zoCallBack != null)
                                zoCallBack.onSuccess();
                            return co1.getResult().a().toString();
                        }
                    });
        }
    }
}
