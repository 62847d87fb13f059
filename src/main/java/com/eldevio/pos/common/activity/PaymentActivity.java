/*
 * Drives a payment screen. onCreate registers with StateValue, then starts a
 * billingClientLifecycle subscription when a "provider" extra is set, or calls loadOrderPayment
 * for type "sms". loadOrderPayment either fetches options from the "getOrder" callable using the
 * "id" extra or reads the "json" extra, then opens Razorpay Checkout or, for PayPal, a payment
 * page. Razorpay reports back through onPaymentSuccess and onPaymentError. These forward the
 * signed values to a FirebaseFunctionsReff call chosen by the extras and switch the status text
 * and views ts5.o0, ts5.C and ts5.D between hold, success, partial and error.
 */
package com.eldevio.pos.common.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.synevik.library.a23;
import com.google.android.gms.tasks.Task;
import com.synevik.library.dp5;
import com.synevik.library.ew5;
import com.synevik.library.iu5;
import com.synevik.library.op8;
import com.synevik.library.pv;
import com.synevik.library.s81;
import com.synevik.library.sn3;
import com.synevik.library.ts5;
import com.synevik.library.w87;
import com.google.android.gms.tasks.Continuation;
import com.razorpay.Checkout;
import com.razorpay.PaymentData;
import com.razorpay.PaymentResultWithDataListener;
import com.eldevio.pos.common.helper.Constant;
import com.eldevio.pos.common.helper.CrashlyticsReff;
import com.eldevio.pos.common.helper.FirebaseFunctionsReff;
import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Subscribe;
import com.eldevio.pos.common.helper.SuccessLoadingView;
import com.eldevio.pos.common.singleton.StateValue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

public class PaymentActivity extends pv implements PaymentResultWithDataListener, w87 {
    public SuccessLoadingView loadingView;
    public final int mode = 2;

    public String pendingId = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(iu5.e);
        StateValue.setStatePaymentListner(this);
        ///// Payment
        if (getIntent().getStringExtra("provider") != null) {

            // With a "provider" extra, billingClientLifecycle.subscribe gets productId and the
            // optional old product, Play account and business profile ids. Absent optional extras
            // stay null, except businessProfileId, which stays the empty string.
            String productId = getIntent().getStringExtra("productId");
            String oldProductId = null;
            String playuseraccountid = null;
            String businessProfileId = "";

            if (getIntent().getStringExtra("oldProductId") != null) {
                oldProductId = getIntent().getStringExtra("oldProductId");
            }
            if (getIntent().getStringExtra("playUserAccountId") != null) {
                playuseraccountid = getIntent().getStringExtra("playUserAccountId");
            }
            if (getIntent().getStringExtra("businessProfileId") != null) {
                businessProfileId = getIntent().getStringExtra("businessProfileId");
            }

            billingClientLifecycle.subscribe(productId, oldProductId, playuseraccountid, businessProfileId);

        } else if (getIntent().getStringExtra("type") != null) {

            // Only type "sms", in any case, starts an order payment at once; other types leave the
            // screen in the hold state until ts5.V0 is tapped.
            if (getIntent().getStringExtra("type").equalsIgnoreCase("sms")) {
                loadOrderPayment();
            }

        }


        // Runs after the branches above, so every path starts with the hold label, ts5.o0 shown
        // and ts5.C and ts5.D hidden, the same state loadOrderPayment sets.
        setPaymentStatus("hold");

        findViewById(ts5.o0).setVisibility(View.VISIBLE);
        findViewById(ts5.C).setVisibility(View.GONE);
        findViewById(ts5.D).setVisibility(View.GONE);

        // Tapping ts5.V0 reruns loadOrderPayment, which resets the hold state and fetches or
        // reopens the checkout again.
        findViewById(ts5.V0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadOrderPayment();
            }
        });
        findViewById(ts5.m).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Compares status case-insensitively against four names and sets the text and color of ts5.d0
     * for the match. For example, "Success" picks ew5.R0 and dp5.j, while an unknown status such
     * as "done" leaves the text unchanged.
     */
    public void setPaymentStatus(String status) {
        if (status.equalsIgnoreCase("hold")) {
            ((TextView) findViewById(ts5.d0)).setText(ew5.x0);
            ((TextView) findViewById(ts5.d0)).setTextColor(Constant.getColor(getApplicationContext(), dp5.a));
        } else if (status.equalsIgnoreCase("success")) {
            ((TextView) findViewById(ts5.d0)).setText(ew5.R0);
            ((TextView) findViewById(ts5.d0)).setTextColor(Constant.getColor(getApplicationContext(), dp5.j));
        } else if (status.equalsIgnoreCase("error")) {
            ((TextView) findViewById(ts5.d0)).setText(ew5.R);
            ((TextView) findViewById(ts5.d0)).setTextColor(Constant.getColor(getApplicationContext(), dp5.u));
        } else if (status.equalsIgnoreCase("partial")) {
            ((TextView) findViewById(ts5.d0)).setText(ew5.q0);
            ((TextView) findViewById(ts5.d0)).setTextColor(Constant.getColor(getApplicationContext(), dp5.w));
        }

    }

    @Override
    public void onPaymentSuccess(String razorpayPaymentId, PaymentData paymentData) {
        try {
            // The three values come from paymentData, not from the razorpayPaymentId argument, and
            // are sent to the FirebaseFunctionsReff call chosen below.
            Map<String, Object> param = new HashMap<>();
            param.put("razorpay_payment_id", paymentData.getPaymentId());
            param.put("razorpay_order_id", paymentData.getOrderId());
            param.put("razorpay_signature", paymentData.getSignature());


            // With an "id" extra the values go to processSMS; otherwise a "json" extra sends them
            // to processSubscriptionPaymentViaRazorpay_v1. With neither extra, nothing is sent and
            // the screen keeps its current state.
            if (getIntent().getStringExtra("id") != null) {
                FirebaseFunctionsReff.processSMS(param, new op8() {
                    @Override
                    public void onSuccess(String jsonPayload) {
                        try {
                            sn3 jsonObject = new sn3(jsonPayload);
                            // The response has three outcomes. If b("payment") and b("processing")
                            // are both true, the screen shows success and closes after 1500 ms. If
                            // only b("processing") is true, it shows the partial state plus toast
                            // ew5.t0 and also closes after 1500 ms. Any other combination gives
                            // the error state with ts5.C and ts5.D shown.
                            if (jsonObject.b("payment") && jsonObject.b("processing")) {
                                findViewById(ts5.o0).setVisibility(View.GONE);
                                setPaymentStatus("success");

                                loadingView.startAnim();

                                // The 1500 ms delay keeps the screen, with loadingView animating,
                                // visible before finish runs.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1500);

                            } else if (!jsonObject.b("payment") && jsonObject.b("processing")) {

                                findViewById(ts5.o0).setVisibility(View.GONE);
                                setPaymentStatus("partial");
                                loadingView.startAnim();

                                Toast.makeText(getApplicationContext(), ew5.t0, Toast.LENGTH_LONG).show();
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        finish();
                                    }
                                }, 1500);

                            } else {
                                findViewById(ts5.o0).setVisibility(View.GONE);
                                findViewById(ts5.C).setVisibility(View.VISIBLE);
                                findViewById(ts5.D).setVisibility(View.VISIBLE);

                                setPaymentStatus("error");

                                // Shows the "error" text from the response when h("error") returns
                                // non-null, and the generic message ew5.E0 otherwise.
                                if (jsonObject.h("error") != null) {
                                    Toast.makeText(getApplicationContext(), jsonObject.h("error"), Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(getApplicationContext(), getString(ew5.E0), Toast.LENGTH_LONG).show();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while parsing or updating the views is passed to
                            // CrashlyticsReff.logException, and the screen keeps its previous
                            // state.
                            CrashlyticsReff.logException(e);
                        }
                    }

                    @Override
                    public void onFail() {

                    }
                });
            } else if (getIntent().getStringExtra("json") != null) {
                FirebaseFunctionsReff.processSubscriptionPaymentViaRazorpay_v1(param, new op8() {
                    @Override
                    public void onFail() {
                        findViewById(ts5.o0).setVisibility(View.GONE);
                        findViewById(ts5.C).setVisibility(View.VISIBLE);
                        findViewById(ts5.D).setVisibility(View.VISIBLE);

                        setPaymentStatus("error");
                        Toast.makeText(getApplicationContext(), getString(ew5.E0), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onSuccess(String msg) {
                        findViewById(ts5.o0).setVisibility(View.GONE);

                        setPaymentStatus("success");
                        loadingView.startAnim();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Subscribe.callCongDialog("plan", PaymentActivity.this);
                            }
                        }, 1500);
                    }
                });
            }
        } catch (Exception e) {
            // Exceptions from reading paymentData or starting the calls are both passed to
            // CrashlyticsReff and written to logcat.
            CrashlyticsReff.logException(e);
            Log.e("", "Exception in onPaymentSuccess", e);
        }
    }


    @Override
    public void onPaymentError(int errorCode, String response, PaymentData paymentData) {
        try {
            findViewById(ts5.o0).setVisibility(View.GONE);
            findViewById(ts5.C).setVisibility(View.VISIBLE);
            findViewById(ts5.D).setVisibility(View.VISIBLE);

            setPaymentStatus("error");
            Toast.makeText(getApplicationContext(), getString(ew5.E0), Toast.LENGTH_LONG).show();
        } catch (Exception e) {

            CrashlyticsReff.logException(e);
            Log.e("", "Exception in onPaymentError", e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public final void loadOrderPayment() {

        // Resets the view state first, so a retry after an error shows ts5.o0 again and hides
        // ts5.C and ts5.D.
        setPaymentStatus("hold");

        findViewById(ts5.o0).setVisibility(View.VISIBLE);
        findViewById(ts5.C).setVisibility(View.GONE);
        findViewById(ts5.D).setVisibility(View.GONE);

        if (getIntent().getStringExtra("id") != null) {
            // The callable gets key "b" with the selected business id and key "o" with the order
            // id from the "id" extra.
            Map<String, String> _data = new HashMap<>();
            _data.put("b", LocalSave.getSelectedBusinessId(PaymentActivity.this));
            _data.put("o", getIntent().getStringExtra("id"));

            // continueWith without an executor runs the continuation on the main thread, so
            // Razorpay Checkout is opened from there.
            com.google.firebase.functions.FirebaseFunctions.getInstance().getHttpsCallable("getOrder").call(_data).continueWith(new Continuation<a23, String>() {
                @Override
                public String then(Task<a23> task) throws Exception {
                    a23 result = task.getResult();
                    if (task.getResult().a() != null) {
                        try {
                            sn3 jsonObject = new sn3(task.getResult().a().toString());
                            // The checkout options come from the response's "razorPayOptions"
                            // object, with "order_id" added from its "razorOrderId" value.
                            // Exceptions while building them are dropped without any message.
                            sn3 razorPayOptions = jsonObject.f("razorPayOptions");
                            razorPayOptions.E("order_id", jsonObject.a("razorOrderId"));

                            openRazorpayCheckout(razorPayOptions);
                        } catch (Exception e) {

                        }
                    }

                    return task.getResult().a().toString();
                }
            });

        } else if (getIntent().getStringExtra("json") != null && getIntent().getStringExtra("provider") != null) {
            try {
                sn3 jsonObject = new sn3(getIntent().getStringExtra("json"));

                if (getIntent().getStringExtra("provider").equalsIgnoreCase("razorpay")) {
                    sn3 razorPayOptions = new sn3();
                    // For Razorpay, the "clientToken" value from the json extra becomes order_id
                    // and is the only option passed to checkout.
                    razorPayOptions.E("order_id", jsonObject.a("clientToken"));

                    openRazorpayCheckout(razorPayOptions);
                } else if (getIntent().getStringExtra("provider").equalsIgnoreCase("stripe")) {
                    // Stripe needs no action here
                } else if (getIntent().getStringExtra("provider").equalsIgnoreCase("paypal")) {
                    // For PayPal, the "paymentPage" value, when present, is parsed to a Uri and
                    // passed with this activity to the s81 builder chain.
                    if (jsonObject.a("paymentPage") != null) {

                        new s81.a()
                                .a()
                                .a(PaymentActivity.this, Uri.parse(jsonObject.a("paymentPage").toString()));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // With neither "id" nor a json-plus-provider pair, only the generic toast ew5.E0 is
            // shown and the hold state stays.
            Toast.makeText(getApplicationContext(), getString(ew5.E0), Toast.LENGTH_LONG).show();
        }
    }

    public final void openRazorpayCheckout(sn3 razorPayOptions) {

        Checkout checkout = new Checkout();
        // The key comes from Constant.getRazorPayKey. Results of the opened checkout come back
        // through onPaymentSuccess or onPaymentError, which this activity implements via
        // PaymentResultWithDataListener.
        checkout.setKeyID(Constant.getRazorPayKey(PaymentActivity.this));
        try {
            checkout.open(PaymentActivity.this, razorPayOptions);
        } catch (Exception e) {
            // If opening fails, a short toast shows ew5.o0 followed by the exception message, and
            // the exception is logged.
            Toast.makeText(PaymentActivity.this, getString(ew5.o0) + " : " + e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            CrashlyticsReff.logException(e);

        }

    }

    @Override
    public void close() {
        // Calls e() on StateValue.stateHomeBaseListener before finishing, so that listener must be
        // set whenever close runs, or a NullPointerException is thrown.
        StateValue.stateHomeBaseListener.e();
        finish();
    }

    @Override
    public void c(com.android.billingclient.api.BillingFlowParams purchase) {
        // Passes the BillingFlowParams to billingClientLifecycle.launchBillingFlow, with this
        // activity as host.
        billingClientLifecycle.launchBillingFlow(this, purchase);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
