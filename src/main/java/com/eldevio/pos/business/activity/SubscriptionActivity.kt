/*
 * Shows the subscription screen for the selected business and drives purchases of monthly, yearly
 * or free-trial plans. onCreate either hands white-label and reseller users off and finishes, or
 * loads the stored BusinessInfoV2, caches product ids and prices per period, and renders status
 * and prices through updateSubscriptionUi and then updatePurchaseButton. Purchase clicks go
 * through startPurchase. The server reply either opens an external payment link, which sets
 * refreshOnResume so that onResume later calls fetchBusinessInitInfo and BusinessInitCallback, or
 * it starts billing through B1(). Free-trial claims go through showFreeTrialDialog and
 * FreeTrialCallback.
 */
package com.eldevio.pos.business.activity

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingFlowParams
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.synevik.library.BottomSheetDialog
import com.google.firebase.auth.FirebaseAuth
import com.synevik.library.ad2
import com.synevik.library.ag7
import com.synevik.library.bz6
import com.synevik.library.cg7
import com.synevik.library.cp5
import com.synevik.library.dw5
import com.synevik.library.gb4
import com.synevik.library.gs5
import com.synevik.library.gu5
import com.synevik.library.h7
import com.synevik.library.pv
import com.synevik.library.rs5
import com.synevik.library.se7
import com.synevik.library.sn3
import com.synevik.library.sq5
import com.synevik.library.v27
import com.eldevio.pos.common.helper.Common
import com.eldevio.pos.common.helper.Constant
import com.eldevio.pos.common.helper.CrashlyticsReff
import com.eldevio.pos.common.helper.FirebaseFunctionsReff
import com.eldevio.pos.common.helper.LocalSave
import com.eldevio.pos.common.helper.LogEvent
import com.eldevio.pos.common.helper.StaffHelper
import com.eldevio.pos.common.helper.Subscribe
import com.eldevio.pos.common.model.BusinessInfoV2
import com.eldevio.pos.common.model.businessinfov2.Product
import com.eldevio.pos.common.singleton.StateValue

import java.net.URLDecoder
import java.text.DecimalFormat

import org.json.JSONException

/**
 * Implements cg7: the overrides d, close, g0 and c act on the O view, the welcome dialog, a toast
 * or B1(). onCreate passes this activity to StateValue.setSubv2Listner.
 */
class SubscriptionActivity : pv(), cg7 {

    lateinit var binding: h7
    /**
     * Internal so that BusinessInitCallback can show it. It is built once in onCreate and stays
     * null when onCreate returns early, so every caller checks it for null first.
     */
    internal var welcomeDialog: gb4? = null
    private val logEvent: LogEvent = LogEvent()
    /**
     * Set from the product whose period is P1Y; it stays null if no product matches, and
     * startPurchase then sends a null productId.
     */
    private var yearlyProductId: String? = null
    /**
     * Prices stay 0.0 unless a product with the matching period is found, and the click handlers
     * treat a 0.0 regular price as not available. A special price above 0 is shown as the
     * discounted price.
     */
    private var yearlyRegularPrice: Double = 0.0
    private var yearlySpecialPrice: Double = 0.0
    private var monthlyRegularPrice: Double = 0.0
    private var monthlySpecialPrice: Double = 0.0
    private lateinit var imageAdapter: se7
    private var monthlyProductId: String? = null
    private var freeTrialProductId: String? = null
    /**
     * Overwritten for every product in the loop, so the last product's symbol is used for both
     * plans, or its currency code when the symbol is empty.
     */
    private var currency: String = ""

    // Set after an external payment link is opened; reloads subscription state on return
    private var refreshOnResume: Boolean = false

    /**
     * Shown in bold in the purchase button and in the expired-trial label; it is 0 until onCreate
     * reads it.
     */
    private var freeTrialPeriod: Int = 0
    /**
     * Built as "" plus the Int, so it holds the number as text; for example, 14 becomes "14".
     */
    private var freeExtensionDays: String? = null
    /**
     * Same object as subs in onCreate. updateSubscriptionUi dereferences it with !!, so it must be
     * set before that call.
     */
    private var businessInfo: BusinessInfoV2? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = h7.y(layoutInflater)
        setContentView(binding.X)
        setSupportActionBar(binding.b0)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        binding.b0.setNavigationOnClickListener(View.OnClickListener { v: View? ->
            onBackPressed()
        })

        // White-label builds other than Ejmaly never show this screen: every path in this block
        // ends with finish(). The free-trial extra is checked before the reseller case.
        if (Common.isWhiteLabel(this) && !Common.isEjmaly(this)) {
            if (intent.getBooleanExtra("IS_FREE_TRIAL_CLICKED", false)) {
                showFreeTrialDialog()
            } else if (Common.isResellerApp(this)) {
                // Without a stored reseller id there is no contact to look up, so the user sees
                // dw5.Q and the screen closes.
                if (LocalSave.getResellerId(this)
                        .isNullOrEmpty()
                ) {
                    Toast.makeText(this, dw5.Q, Toast.LENGTH_SHORT)
                        .show()
                    finish()
                    return
                }
                val number: String? =
                    Subscribe.getResellerWhatsappContact(this, LocalSave.getResellerId(this))
                // With no contact number nothing opens, and the screen simply closes at the finish
                // below.
                if (number != null) {
                    val text = "Requesting premium subscription for business: " +
                            StateValue.businessValue!!.name + " (email: " +
                            StateValue.businessValue!!.ownerEmail + ")"
                    // Uri.encode escapes the spaces, parentheses and email so the message stays a
                    // single text parameter. The name and email come from
                    // StateValue.businessValue!!, which throws if no business is loaded.
                    val url = "https://api.whatsapp.com/send?phone=$number&text=${Uri.encode(text)}"
                    val i = Intent(Intent.ACTION_VIEW)
                    i.setData(Uri.parse(url))
                    startActivity(i)
                }
            }
            finish()
            return
        }
        // Owners, partners and managers (compared case-insensitively) skip this check. Other staff
        // are turned away when StaffHelper.checkBusiness(this, false) returns true. The event is
        // still logged after finish(), because finish only schedules the close.
        if (!LocalSave.getIsOwner(this)
            && !LocalSave.getStaffType(this).equals("partner", true)
            && !LocalSave.getStaffType(this).equals("manager", true)
        ) {
            if (StaffHelper.checkBusiness(this, false)) {
                StaffHelper.dontHavePermission(this)
                finish()
                logAnalyticsEvent("SubscriptionClicked")
                return
            }
        }
        StateValue.setSubv2Listner(this)
        // The welcome dialog is prepared here but shown later, by close() or
        // BusinessInitCallback.onSuccess. The lambda given to k calls
        // StateValue.stateHomeBaseListener!!.e(), which throws if that listener is null.
        welcomeDialog = gb4.d(this)
            .i(
                gu5.e, false
            )
            .c(false)
            .k {
                StateValue.stateHomeBaseListener!!.e()
            }
            .d()
        val dialogView: View? = welcomeDialog!!.h()
        val img: ImageView = dialogView!!.findViewById(rs5.i0)
        Constant.loadImage(
            this,
            "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/imgInApp%2FThank_you%2Fthank_you.gif?alt=media&token=YOUR_DOWNLOAD_TOKEN",
            img
        )
        // The rs5.z view inside the dialog dismisses it.
        welcomeDialog!!.h()!!.findViewById<View>(rs5.z)
            .setOnClickListener(View.OnClickListener { v: View? -> welcomeDialog!!.dismiss() })
        imageAdapter = se7(this)
        val layoutManager = LinearLayoutManager(this)
        binding.W.setLayoutManager(layoutManager)
        binding.W.setItemAnimator(DefaultItemAnimator())
        binding.W.setAdapter(imageAdapter)
        imageAdapter.P(LocalSave.getSubImageV2(this))

        // Typed non-null, so the code below reads subs and its fields without null checks.
        val subs: BusinessInfoV2 = Subscribe.getBusinessInfoV2(this)
        businessInfo = subs
        findViewById<View>(rs5.O1).setOnClickListener {
            showFreeTrialDialog()
        }

        freeExtensionDays = "" + subs.freeExtensionRemainingDays
        freeTrialPeriod = subs.freeTrialPeriod

        // Picks plans by period code, compared case-insensitively: P1Y fills the yearly fields and
        // P1M the monthly ones. If two products share a period, the later one wins. Products with
        // other periods only change currency.
        for (iSkuDetails: Product in subs.products) {
            if (iSkuDetails.getPeriod().equals("P1Y", true)) {
                yearlyProductId = iSkuDetails.getId()
                yearlyRegularPrice = iSkuDetails.getPrice().getRegular()
                yearlySpecialPrice = iSkuDetails.getPrice().getSpecial()
            }
            currency =
                if (!iSkuDetails.getCurrencySymbol().isNullOrEmpty()) iSkuDetails.getCurrencySymbol() else iSkuDetails.getCurrency()

            if (iSkuDetails.getPeriod().equals("P1M", true)) {
                monthlyProductId = iSkuDetails.getId()
                monthlyRegularPrice = iSkuDetails.getPrice().getRegular()
                monthlySpecialPrice = iSkuDetails.getPrice().getSpecial()
            }
        }
        // Keeps the previous null when the info has no trial product.
        if (subs.freeTrialProductId != null) {
            freeTrialProductId = subs.freeTrialProductId
        }

        // Order matters. updateSubscriptionUi sets the y visibility that updatePurchaseButton
        // reads. In the inactive, non-extension case it already calls updatePurchaseButton(true),
        // which this second call overrides. Example: currentPlanId set and freeTrial false give
        // isActive true; freeTrial true makes the button call pass false.
        updateSubscriptionUi(subs.currentPlanId != null && !subs.freeTrial, subs.isFreeExtensionEnabled)
        updatePurchaseButton(!subs.freeTrial)

        findViewById<View>(rs5.t).setOnClickListener {
            // A 0.0 regular price means no P1M product was loaded, so the user gets dw5.T instead
            // of a purchase. The click is logged either way.
            if (monthlyRegularPrice == 0.0) {
                Toast.makeText(this, getString(dw5.T), Toast.LENGTH_SHORT).show()
            } else {
                startPurchase("monthly")
            }
            logAnalyticsEvent("clickedMonthly")
        }

        findViewById<View>(rs5.u).setOnClickListener {
            if (yearlyRegularPrice == 0.0) {
                Toast.makeText(this, getString(dw5.T), Toast.LENGTH_SHORT).show()
            } else {
                startPurchase("yearly")
            }
            logAnalyticsEvent("clickedYearly")
        }

        // The URL takes the sku from the stored business info plus this package name, not from the
        // empty first argument.
        findViewById<View>(rs5.B0).setOnClickListener {
            openPlayStoreSubscriptions("", packageName)
        }

        findViewById<View>(rs5.R1).setOnClickListener {
            purchaseYearlyPlan()
        }

        findViewById<View>(rs5.e0).setOnClickListener {
            Common.openHelpChat(this)
        }
        logAnalyticsEvent("SubscriptionClicked")

    }

    /**
     * Runs when the user returns from the external payment link opened in startPurchase. The flag
     * is cleared at once, so only the first resume refreshes. The no-argument Handler posts
     * fetchBusinessInitInfo 500 ms later on the main thread's queue.
     */
    override fun onResume() {
        if (refreshOnResume) {
            Handler().postDelayed({
                fetchBusinessInitInfo()
            }, 500)
            refreshOnResume = false
        }
        super.onResume()
    }

    /**
     * Logs claimFreeTrial every time the dialog opens, before the user decides. The lambda passed
     * to B shows y0, sends the request and dismisses the dialog straight away; the outcome arrives
     * later in FreeTrialCallback.
     */
    private fun showFreeTrialDialog() {
        logAnalyticsEvent("claimFreeTrial")
        gb4.d(this)
            .H(dw5.g1)
            .n(sq5.c)
            .u(75)
            .K(cp5.a)
            .L(
                "lato_bold.ttf",
                "lato_regular.ttf"
            )
            .f(dw5.f1)
            .C(dw5.E1)
            .B { dialog, _ ->
                findViewById<View>(rs5.y0).setVisibility(View.VISIBLE)
                Toast.makeText(this, dw5.c0, Toast.LENGTH_LONG).show()
                val reqFree = HashMap<String, Any?>()

                // wlId and playBillingPriceIdMicro are added only when present, so otherwise the
                // request carries just businessId.
                reqFree["businessId"] = LocalSave.getSelectedBusinessId(this)
                if (!getString(dw5.q).isBlank()) {
                    reqFree["wlId"] = getString(dw5.q)
                }
                if (Subscribe.getBillingPriceIdMicro(this) != null) {
                    reqFree["playBillingPriceIdMicro"] =
                        Subscribe.getBillingPriceIdMicro(this)
                }
                FirebaseFunctionsReff.registerFreeTrial(
                    reqFree,
                    this,
                    FreeTrialCallback(this),
                )
                dialog.dismiss()
            }
            .v(dw5.S)
            .G()
    }

    /**
     * Requests fresh business info as version 3 with Play Billing enabled. BusinessInitCallback
     * then checks the stored info for an active subscription. Only exceptions thrown synchronously
     * by the call are caught here, and they are just printed.
     */
    private fun fetchBusinessInitInfo() {
        val reqPackage = java.util.HashMap<String, Any?>()
        reqPackage["businessId"] = LocalSave.getSelectedBusinessId(this)
        reqPackage["version"] = 3
        reqPackage["playBillingEnabled"] = true
        if (!getString(dw5.q).isBlank()) reqPackage["wlId"] = getString(dw5.q)
        try {
            FirebaseFunctionsReff.getBusinessInitInfo(
                reqPackage,
                this,
                BusinessInitCallback(this)
            )
        } catch (throwable: Exception) {
            println(throwable.localizedMessage)
        }
    }

    /**
     * Maps the plan type, case-insensitively, to the cached id for monthly, yearly or trial. Any
     * other value leaves productId out of the payload. The server reply then takes one of three
     * paths.
     */
    private fun startPurchase(planType: String) {
        // y0 is shown for the request, and onFail below hides it again.
        findViewById<View>(rs5.y0).setVisibility(View.VISIBLE)

        val payload = HashMap<String, Any?>()

        if (planType.equals("monthly", true)) {
            payload["productId"] = monthlyProductId
        } else if (planType.equals("yearly", true)) {
            payload["productId"] = yearlyProductId
        } else if (planType.equals("trial", true)) {
            payload["productId"] = freeTrialProductId
        }
        payload["playUserAccountId"] = Subscribe.playUserAccountId
        payload["version"] = 3
        payload["businessId"] = LocalSave.getSelectedBusinessId(this)
        if (!getString(dw5.q).isBlank()) {
            payload["wlId"] = getString(dw5.q)
        }
        FirebaseFunctionsReff.getPlaySubscriptionProduct(
            payload,
            this,
            object : ag7 {
                override fun onFail() {
                    findViewById<View>(rs5.y0).setVisibility(View.GONE)
                    Toast.makeText(this@SubscriptionActivity, dw5.d1, Toast.LENGTH_SHORT)
                        .show()
                }

                override fun onSuccess(response: Any) {
                    try {
                        val data = sn3(response.toString())
                        // The link path is checked first: isLinkEnabled must be present and true.
                        // The decoded altLink opens outside the app, and refreshOnResume makes
                        // onResume reload the subscription state when the user returns.
                        if (data.i("isLinkEnabled") && data.b("isLinkEnabled")) {
                            val paymentUrl = URLDecoder.decode(data.h("altLink"))
                            refreshOnResume = true
                            Common.openURL(this@SubscriptionActivity, paymentUrl)
                        } else if (data.i("productId")) {
                            // The optional fields fall back to null, null and an empty string.
                            // They are passed with productId to B1().subscribe.
                            val productId = data.h("productId")
                            val oldProductId =
                                if (data.i("oldProductId")) data.h("oldProductId") else null
                            var playUserAccountId: String? = null
                            if (data.i("playUserAccountId")) {
                                playUserAccountId = data.h("playUserAccountId")
                            }
                            var businessProfileId: String = ""
                            if (data.i("businessProfileId")) {
                                businessProfileId = data.h("businessProfileId")
                            }
                            val billingClientLifecycle = B1()
                            billingClientLifecycle.subscribe(
                                productId,
                                oldProductId,
                                playUserAccountId,
                                businessProfileId
                            )
                        } else {
                            // A reply with neither an enabled link nor a productId hides O and
                            // shows dw5.d1.
                            binding!!.O.visibility = View.GONE
                            Toast.makeText(
                                this@SubscriptionActivity,
                                dw5.d1,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: JSONException) {
                        // A malformed reply is only printed, so nothing on screen changes.
                        e.printStackTrace()
                    }
                }
            })
    }

    /**
     * Same path as the yearly button; it is used by the rs5.R1 view.
     */
    private fun purchaseYearlyPlan() {
        startPurchase("yearly")
    }

    private fun showPlanBottomSheet() {
        val bottomSheetView: View = layoutInflater.inflate(gu5.p, null)
        val dialog = BottomSheetDialog(this)
        dialog.setContentView(bottomSheetView)
        dialog.show()
        // The cast throws if the gs5.f view is missing or is not a FrameLayout.
        val bottomSheet = dialog.findViewById<View>(gs5.f) as FrameLayout
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        val orientation = resources.configuration.orientation
        // In landscape wider than 450 dp, the sheet is capped at 450 dp converted to pixels with
        // rounding. For example, density 2.0 gives 450 × 2.0 + 0.5 = 900.5, truncated to 900 px. A
        // height of -1 is MATCH_PARENT.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE
            && resources.configuration.screenWidthDp > 450
        ) {
            val metrics: DisplayMetrics = Resources.getSystem().getDisplayMetrics()
            val width = 450
            val height = -1
            val scale = metrics.density
            val pixels = (width * scale + 0.5f).toInt()
            dialog.window!!.setLayout(pixels, height)
        }
        val freeMessageAdapter = se7(this)
        val layoutManager = LinearLayoutManager(this)
        val list = dialog.findViewById<RecyclerView>(rs5.d1)
        list!!.layoutManager = layoutManager
        list!!.itemAnimator = DefaultItemAnimator()
        list!!.adapter = freeMessageAdapter
        freeMessageAdapter.P(LocalSave.getSubImageFREEV2(this))

        bottomSheetView.findViewById<View>(rs5.z).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Picks one of three states. During a current free trial, c0 is disabled and shows the
     * remaining days. After an expired trial, and only while y is visible, c0 and J are hidden and
     * D shows the trial period and opens showTrialInfoDialog. Otherwise c0 is enabled per the
     * argument.
     */
    private fun updatePurchaseButton(isEnalble: Boolean) {
        val business = businessInfo
        val lastExpiredSubscription = business?.lastExpiredSubscription

        // isFreeTrial.not() negated again is just isFreeTrial, so this branch runs while the
        // current subscription is a free trial.
        if (business?.currentSubscription != null && !business.currentSubscription.isFreeTrial.not()) {
            binding!!.c0.setEnabled(false)
            binding!!.c0.text = Constant.fromHtml(
                buildFreeTrialRemainingHtml(business.freeTrialRemainingDays)
            )
        } else if (lastExpiredSubscription != null && lastExpiredSubscription.isFreeTrial) {
            if (binding!!.y.visibility == View.VISIBLE) {
                binding!!.c0.visibility = View.GONE
                binding!!.J.visibility = View.GONE
                binding!!.D.visibility = View.VISIBLE
                binding!!.d0.text =
                    freeTrialPeriod.toString() + " " + getString(dw5.v1)

                binding!!.D.setOnClickListener { view -> showTrialInfoDialog() }
            }
        } else {
            binding!!.c0.setEnabled(isEnalble)
            binding!!.c0.setText(
                Constant.fromHtml(
                    buildPurchaseButtonHtml(freeTrialPeriod, isEnalble)
                )
            )
        }
    }

    /**
     * Switches between the subscribed layout (T shown, y and Z hidden) and the offer layout. In
     * the offer layout, showDetailsIfActive, which onCreate takes from isFreeExtensionEnabled,
     * swaps the purchase controls for the F extension message and confetti. Both branches may
     * dereference businessInfo with !!.
     */
    private fun updateSubscriptionUi(isActive: Boolean, showDetailsIfActive: Boolean) {

        if (isActive) {
            binding.T.visibility = View.VISIBLE
            binding.y.visibility = View.GONE
            binding.a0.setText(getString(dw5.t1) + "🙏")
            binding.Z.visibility = View.GONE

            if (businessInfo!!.currentSubscriptionPeriod.equals("P1M", true)) {
                binding!!.e0.text = getString(dw5.A1) + " " +
                        Constant.fromHtml(
                            buildMonthlyPriceHtml(
                                yearlyRegularPrice,
                                currency,
                                yearlySpecialPrice
                            )
                        )
            }
        } else {

            binding.T.visibility = View.GONE
            if (showDetailsIfActive) {
                binding!!.F.visibility = View.VISIBLE
                binding!!.c0.visibility = View.GONE
                binding!!.J.visibility = View.GONE

                binding!!.F.text = Constant.fromHtml(buildExtensionMessage())
                showConfetti();

            } else {
                binding!!.F.visibility = View.GONE
                binding!!.c0.visibility = View.VISIBLE
                binding!!.J.visibility = View.VISIBLE
                binding!!.T.visibility = View.GONE
                binding!!.y.visibility = View.VISIBLE
                updatePurchaseButton(true)
            }

            if (showDetailsIfActive && freeExtensionDays != null) {
                binding!!.a0.text =
                    getString(dw5.l1) + " " +
                            freeExtensionDays + " " + getString(dw5.h1)
                binding!!.Z.visibility = View.GONE
                binding!!.E.text = getString(dw5.j1) +
                        " " + freeExtensionDays + " " + getString(dw5.i1)
                binding!!.E.visibility = View.VISIBLE
            } else if (businessInfo!!.currentSubscription != null && businessInfo!!.currentSubscription.isFreeTrial) {
                binding!!.a0.text = getString(dw5.y1)+" "+
                        businessInfo!!.freeTrialRemainingDays + " " + getString(dw5.h1)
                binding!!.Z.visibility = View.GONE
            } else {
                binding!!.a0.setText(
                    dw5.D1
                )
                binding!!.Z.visibility = View.VISIBLE
                binding!!.H.setOnClickListener { view -> showPlanBottomSheet() }
                binding!!.I.visibility = View.VISIBLE
                binding!!.I.setOnClickListener { view -> showPlanBottomSheet() }
            }

            binding.A.setText(  Constant.fromHtml(
                buildYearlyPriceHtml(
                    monthlyRegularPrice,
                    currency,
                    monthlySpecialPrice
                )
            ))
            binding.B.setText( Constant.fromHtml(
                buildMonthlyPriceHtml(
                    yearlyRegularPrice,
                    currency,
                    yearlySpecialPrice
                )
            ))
        }

    }

    /**
     * Four colours are resolved through Constant.getColor and set on the chain built from
     * binding.f0.a(). The final m(300, 5000L) call starts it with those settings.
     */
    private fun showConfetti() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        val confettiSource = binding.f0.a()
            .a(
                Constant.getColor(this, cp5.e),
                Constant.getColor(this, cp5.b),
                Constant.getColor(this, cp5.d),
                Constant.getColor(this, cp5.c)
            )
            .g(
                0.0, 359.0
            )
            .i(4f, 7f)
            .h(true)
            .j(2000L)
            .b(bz6.c.a, bz6.a.b)
            .c(v27(12, 5f))


        confettiSource.m(300, 5000L)
    }

    /**
     * Hides O. Any exception, such as binding not yet being initialized, goes to Crashlytics
     * instead of crashing the screen.
     */
    override fun d() {
        try {
            binding!!.O.visibility = View.GONE
        } catch (exception: Exception) {
            CrashlyticsReff.logException(exception)
        }

    }

    /**
     * Hides O and shows the prepared welcome dialog unless it is missing or already showing, the
     * same guard BusinessInitCallback uses.
     */
    override fun close() {
        binding!!.O.visibility = View.GONE
        val dialog = welcomeDialog
        if (dialog != null && !dialog.isShowing) {
            dialog.show()
        }
    }

    /**
     * Gives the same dw5.d1 feedback as startPurchase's onFail, but hides O rather than y0.
     * Exceptions go to Crashlytics.
     */
    override fun g0() {
        try {
            binding!!.O.visibility = View.GONE
            Toast.makeText(this@SubscriptionActivity, dw5.d1, Toast.LENGTH_SHORT)
                .show()
        } catch (exception: Exception) {
            CrashlyticsReff.logException(exception)
        }
    }

    /**
     * Hands the billing parameters and this activity to a new B1().
     */
    override fun c(billingParams: BillingFlowParams) {
        B1().launchBillingFlow(this, billingParams)
    }

    /**
     * Builds a map with source, package name and event name, plus eventData holding businessId
     * and, when present, userId, userEmail and the business phone, then passes it to
     * LogEvent.Create. Any exception, including the one from businessValue!! when no business is
     * loaded, drops the event silently.
     */
    fun logAnalyticsEvent(eventName: String) {
        try {
            val event = LinkedHashMap<Any?, Any>()
            event["source"] = "android"
            event["packageName"] = packageName
            event["eventName"] = eventName
            val eventData = LinkedHashMap<String, String>()
            eventData["businessId"] = StateValue.businessValue!!.getoId()
            val user: ad2? = FirebaseAuth.getInstance().i()
            if (user != null) {
                eventData["userId"] = user.e2()
            }
            val email: String? = user?.X1()
            if (email != null) {
                eventData["userEmail"] = email
            }

            if (StateValue.businessValue!!.phone != null) {
                eventData["phone"] = StateValue.businessValue!!.phone
            }
            event["eventData"] = eventData
            logEvent.Create(this, event)
        } catch (exception: Exception) {
            // Analytics errors are ignored
        }
    }

    /**
     * Shows a dialog with dw5.x1 and dw5.w1, with single-space strings passed to D and w. It keeps
     * no state and sends nothing.
     */
    private fun showTrialInfoDialog() {
        gb4.d(this)
            .H(dw5.x1)
            .n(sq5.c)
            .u(75)
            .K(cp5.i)
            .L(
                "lato_bold.ttf",
                "lato_bold.ttf"
            )
            .f(dw5.w1)
            .D(" ")
            .w(" ")
            .G()
    }
    /**
     * Opens the Play Store subscriptions page for the stored playProductSku and this package.
     * Failures, such as no app to handle the intent, are printed and not shown to the user.
     */
    private fun openPlayStoreSubscriptions(productId: String, packageName: String) {
        try {
            val businessInfo = Subscribe.getBusinessInfoV2(applicationContext)
            val url = "https://play.google.com/store/account/subscriptions?sku=" +
                    businessInfo.playProductSku + "&package=$packageName"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns HTML for Constant.fromHtml: a heading from dw5.C1 and dw5.n1, then prices formatted
     * with the stored number pattern and prefixed by currency. For example, regular 12.0 with
     * special 9.0 puts a struck-through 12.0 on one line and a bold 9.0 below it; special 0.0
     * shows only a bold 12.0.
     */
    private fun buildMonthlyPriceHtml(
        regular: Double, currency: String,
        special: Double
    ): String {
        val result = java.lang.StringBuilder()
        result.append("1")
        result.append(" ")
        result.append(getString(dw5.C1))
        result.append(" ")
        result.append(getString(dw5.n1))
        result.append(" ")
        result.append("<br>")
        if (special > 0) {
            result.append("<s>")
            result.append(
                currency
                        + " " + DecimalFormat(
                    LocalSave.getNumberSystem(
                        this
                    ), Common.getDecimalFormatSymbols()
                )
                    .format(regular)
            )
            result.append("</s>")
            result.append("<br>")
            result.append("<b>")
            result.append(
                currency
                        + " " + DecimalFormat(
                    LocalSave.getNumberSystem(
                        this
                    ), Common.getDecimalFormatSymbols()
                )
                    .format(special)
            )
            result.append("</b>")
        } else {
            result.append("<b>")
            result.append(
                currency
                        + " " + DecimalFormat(
                    LocalSave.getNumberSystem(
                        this
                    ), Common.getDecimalFormatSymbols()
                )
                    .format(regular)
            )
            result.append("</b>")
        }

        return result.toString()
    }


    /**
     * Same layout as buildMonthlyPriceHtml, except that the heading uses dw5.r1 instead of dw5.C1.
     */
    private fun buildYearlyPriceHtml(
        regular: Double, currency: String,
        special: Double
    ): String {
        val result = java.lang.StringBuilder()
        result.append("1")
        result.append(" ")
        result.append(getString(dw5.r1))
        result.append(" ")
        result.append(getString(dw5.n1))
        result.append(" ")
        result.append("<br>")
        if (special > 0) {
            result.append("<s>")
            result.append(
                currency
                        + " " + DecimalFormat(
                    LocalSave.getNumberSystem(
                        this
                    ), Common.getDecimalFormatSymbols()
                )
                    .format(regular)
            )
            result.append("</s>")
            result.append("<br>")
            result.append("<b>")
            result.append(
                currency
                        + " " + DecimalFormat(
                    LocalSave.getNumberSystem(
                        this
                    ), Common.getDecimalFormatSymbols()
                )
                    .format(special)
            )
            result.append("</b>")
        } else {
            result.append("<b>")
            result.append(
                currency
                        + " " + DecimalFormat(LocalSave.getNumberSystem(this), Common.getDecimalFormatSymbols())
                    .format(regular)
            )
            result.append("</b>")
        }

        return result.toString()
    }

    /**
     * Builds the HTML for the F view: dw5.t1 with 🙏, then dw5.o1, then dw5.B1 and dw5.p1, with
     * freeExtensionDays and dw5.h1 in bold, ending with dw5.e1.
     */
    private fun buildExtensionMessage(): String {
        val result = java.lang.StringBuilder()
        result.append(getString(dw5.t1)).append(" ")
            .append("🙏").append("<br>")
            .append(getString(dw5.o1)).append(" ")
            .append("<br>")
            .append(getString(dw5.B1)).append(" ")
            .append(getString(dw5.p1)).append(" ")
            .append("<b>")
            .append(freeExtensionDays).append(" ")
            .append(getString(dw5.h1))
            .append("</b>").append(" ")
            .append(getString(dw5.e1))

        return result.toString()
    }

    /**
     * When isActive is false, the whole text, including the trailing dw5.k1, sits inside one
     * strike-through pair. When it is true, the text starts with dw5.z1 and dw5.q1 instead. The
     * trial period is bold; for example, 7 renders as a bold 7 followed by dw5.h1.
     */
    private fun buildPurchaseButtonHtml(freeTrialPeriod: Int, isActive: Boolean): String {
        val result = java.lang.StringBuilder()
        if (!isActive) {
            result.append("<s>")
        }

        if (isActive) {
            result.append(getString(dw5.z1))
                .append(" ")
                .append(getString(dw5.q1))
                .append(" ")
        }

        result.append(getString(dw5.u1))
            .append(" ")
            .append(getString(dw5.n1))
            .append(" ")
            .append("<b>").append("" + freeTrialPeriod)
            .append("</b>").append(" ")
            .append(getString(dw5.h1))
        if (!isActive) {
            result.append(" ")
                .append(getString(dw5.k1))
                .append("</s>")
        }

        return result.toString()
    }

    /**
     * Puts the remaining days and dw5.h1 in bold between dw5.q1 with dw5.u1 and a trailing dw5.s1.
     * It fills the disabled c0 button during a free trial.
     */
    private fun buildFreeTrialRemainingHtml(remainingDays: Int): String {
        val result = java.lang.StringBuilder()
        result.append(getString(dw5.q1))
            .append(" ").append(getString(dw5.u1)).append(" ")
            .append("<b>").append("" + remainingDays)
            .append(" ").append(getString(dw5.h1))
            .append(" ").append("</b>")
            .append(getString(dw5.s1))

        return result.toString()
    }
}
