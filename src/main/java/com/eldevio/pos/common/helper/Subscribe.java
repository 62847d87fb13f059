/*
 * Keeps per-business subscription and entitlement state in one private SharedPreferences file and
 * checks usage counts against it. Almost every key is prefixed with
 * LocalSave.getSelectedBusinessId, so the values read change with the selected business.
 * saveBusinessInitInfo and saveBusinessInitInfoV2 take a server object, round-trip it through Gson
 * into a model and spread its fields over separate keys. The check methods then read those limits
 * (-1 meaning no limit) and the hard/soft flags, and may open gb4 dialogs whose results go through
 * StateValue.stateHomeBaseListener.
 */
package com.eldevio.pos.common.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.synevik.library.ew5;
import com.synevik.library.gb4;
import com.synevik.library.iu5;
import com.synevik.library.sn3;
import com.synevik.library.t57;
import com.synevik.library.ts5;
import com.eldevio.pos.common.model.BusinessInfoV2;
import com.eldevio.pos.common.model.getBusinessInitInfo.BusinessInitInfo;
import com.eldevio.pos.common.singleton.StateValue;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Almost every member is static and works on the preferences file. The private constructor and
 * getInstance give one lazily created instance, which has no instance fields of its own.
 */
public class Subscribe {
    /**
     * Backing field for getInstance; stays null until the first call.
     */
    private static Subscribe subscribe = null;

    /**
     * Used by every method as the SharedPreferences file name, always opened with mode 0
     * (MODE_PRIVATE).
     */
    public static String DEFAULT = "12@#124124$hbsfhjab886badsjasdf";
    /**
     * REPORT, ITEM, USER and SFITEMS are key suffixes: saveLimits and getLimits build
     * "<businessId>_<suffix>", and getUpgradeMessage compares the error argument against them.
     */
    public static String REPORT = "reports";
    public static String ITEM = "items";
    public static String USER = "users";
    public static String SFITEMS = "sf_items";
    public static String CUSTOMER = "customers";
    public static String RECEIPT = "receipts";
    private static sn3 businessDetails;
    private static gb4 freeTrialDialog;
    /**
     * Held in a field so its own dismiss listener can call show() on the same instance again.
     */
    private static gb4 updateDialog;
    private static boolean closefreeTrialDialog;
    public static boolean calledSaved;
    public static String playUserAccountId;

    /**
     * Returns the stored set, or a new empty set when the key is missing. The plan argument plays
     * no part in the key. Android returns its internal set instance, so callers should copy it
     * before changing it.
     */
    public static Set<String> getAddOnId(Context context, String plan_id) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        Set<String> set = new HashSet<String>();
        set = mySP.getStringSet(LocalSave.getSelectedBusinessId(context) + "_addOnId", set);
        return set;
    }

    /**
     * Stores under the same business-prefixed "_addOnId" key that getAddOnId reads.
     */
    public static void saveAddOnId(Context context, Set<String> id) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putStringSet(LocalSave.getSelectedBusinessId(context) + "_addOnId", id);
        // commit writes synchronously on the calling thread. The methods here that use apply
        // instead write asynchronously, so a read right after them still sees the in-memory value.
        editor.commit();
    }

    /**
     * Boolean flag per business. getNotInterested defaults to false when the flag was never saved.
     */
    public static void saveNotInterested(Context context, boolean id) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean(LocalSave.getSelectedBusinessId(context) + "_NotInterested", id);
        editor.commit();
    }

    public static boolean getNotInterested(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        boolean id = false;
        id = mySP.getBoolean(LocalSave.getSelectedBusinessId(context) + "_NotInterested", false);
        return id;
    }

    /**
     * Separate key from saveNotInterested, so the two flags are independent for each business.
     */
    public static void saveNotInterestedClaim(Context context, boolean id) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean(LocalSave.getSelectedBusinessId(context) + "_saveNotInterestedClaim", id);
        editor.commit();
    }

    public static boolean getNotInterestedClaim(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        boolean id = false;
        id = mySP.getBoolean(LocalSave.getSelectedBusinessId(context) + "_saveNotInterestedClaim", false);
        return id;
    }

    /**
     * The object is stored as Gson JSON. getFreeTrial reads it back as a generic map, not as the
     * original type.
     */
    public static void saveFreeTrial(Object object, Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();

        Gson gson = new Gson();
        String json = gson.toJson(object);

        // Written with apply, so the disk write finishes in the background after this method
        // returns.
        editor.putString(LocalSave.getSelectedBusinessId(context) + "_FreeTrial", json);
        editor.apply();

    }

    /**
     * A null priceId is stored as-is. getBillingPriceIdMicro also returns null when nothing was
     * saved, so the two cases look the same to callers.
     */
    public static void saveBillingPriceIdMicro(Context context, String priceId) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString(LocalSave.getSelectedBusinessId(context) + "_BillingPriceIdMicro", priceId);
        editor.commit();
    }

    public static String getBillingPriceIdMicro(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        return mySP.getString(LocalSave.getSelectedBusinessId(context) + "_BillingPriceIdMicro", null);
    }

    /**
     * Returns an empty map when nothing is stored. Gson maps JSON numbers in a Map<String, Object>
     * to Double by default, so a stored 7 comes back as 7.0.
     */
    public static HashMap<String, Object> getFreeTrial(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT, 0);
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        Gson gson = new Gson();
        String json = sharedPreferences.getString(LocalSave.getSelectedBusinessId(context) + "_FreeTrial", "");

        if (!json.isEmpty()) {
            // The anonymous subclass keeps the generic HashMap<String, Object> type at runtime so
            // Gson can use it.
            Type type = new TypeToken<HashMap<String, Object>>() {
            }.getType();
            hashMap = gson.fromJson(json, type);

        }
        return hashMap;
    }

    public static void saveBusinessInfoV2(String businessInfo, Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString(LocalSave.getSelectedBusinessId(context) + "_BusinessInfoV2", businessInfo);
        editor.apply();
    }

    /**
     * Returns null both when no JSON is stored and when parsing or reading throws. The exception
     * is passed to CrashlyticsReff before null is returned.
     */
    public static BusinessInfoV2 getBusinessInfoV2(Context context) {
        BusinessInfoV2 businessInfoV2 = null;
        try {
            SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT, 0);
            String json = "";
            json = sharedPreferences.getString(LocalSave.getSelectedBusinessId(context) + "_BusinessInfoV2", null);
            Gson gson = new Gson();
            if (json != null) {
                businessInfoV2 = gson.fromJson(json, BusinessInfoV2.class);
            }
            return businessInfoV2;

        } catch (Exception e) {
            CrashlyticsReff.logException(e);
            return null;
        }
    }

    /**
     * Stores the string unparsed under the business-prefixed "_SubscriptionPricing" key.
     */
    public static void saveSubscriptionPricing(String businessInfo, Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString(LocalSave.getSelectedBusinessId(context) + "_SubscriptionPricing", businessInfo);
        editor.apply();
    }

    /**
     * Written by saveBusinessInitInfoV2 from the server's blocked flag and read by getBlock and
     * isBusinessBlocked.
     */
    public static void saveBlock(Context context, boolean id) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean(LocalSave.getSelectedBusinessId(context) + "_blocked", id);
        editor.commit();
    }

    public static boolean getBlock(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        boolean id = false;
        id = mySP.getBoolean(LocalSave.getSelectedBusinessId(context) + "_blocked", false);
        return id;
    }

    /**
     * A null object resets the item, report and user limits to -1 and leaves every other key as it
     * was. Otherwise the raw JSON is stored and each field is copied into its own key.
     */
    public static void saveBusinessInitInfo(Object object, Context context) {
        Gson gson = new Gson();
        if (object == null) {
            saveLimits(context, -1, ITEM);
            saveLimits(context, -1, REPORT);
            saveLimits(context, -1, USER);
        } else {
            String json = gson.toJson(object);
            // json is a String, so overload resolution picks saveBusinessInitInfo(String,
            // Context), which stores the raw text; this is not a recursive call.
            saveBusinessInitInfo(json, context);

            // Serializing and parsing again turns any object with matching JSON fields into a
            // BusinessInitInfo. getEntitlement() and getLimitType() must be non-null, because
            // their results are used directly.
            BusinessInitInfo businessInfoV2 = gson.fromJson(json, BusinessInitInfo.class);
            saveLimits(context, businessInfoV2.getEntitlement().getItems(), ITEM);
            saveLimits(context, businessInfoV2.getEntitlement().getReports(), REPORT);
            saveLimits(context, businessInfoV2.getEntitlement().getUsers(), USER);
            // Both flags are cleared first, so a limit type other than hard or soft (for example
            // "none") leaves neither set. The comparison ignores case, so "HARD" also sets the
            // hard flag.
            saveHardLimit(context, false);
            saveSoftLimit(context, false);
            if (businessInfoV2.getLimitType().equalsIgnoreCase("hard")) {
                saveHardLimit(context, true);
            } else if (businessInfoV2.getLimitType().equalsIgnoreCase("soft")) {
                saveSoftLimit(context, true);
            }
            saveIsFreeTrialClaimed(context, businessInfoV2.getIsFreeTrial());
            savefreeTrialRemainingDays(context, businessInfoV2.getFreeTrialRemainingDays());
            saveCanClaimFreeTrial(context, businessInfoV2.getCanClaimFreeTrial());
            saveIsFreeLitePlanEligible(context, businessInfoV2.getIsFreeLitePlanEligible());
            saveIsFreeLitePlanClaimed(context, businessInfoV2.getIsFreeLitePlanClaimed());
            saveCurrentPlanId(context, businessInfoV2.getCurrentPlanId());
            saveCurrentAddOnIds(context, businessInfoV2.getCurrentAddOnIds());
            saveLastPlayBillingProductId(context, businessInfoV2.getLastPlayBillingProductId());
            saveCurrentSubscriptionPeriod(context, businessInfoV2.getCurrentSubscriptionPeriod());
        }
    }

    /**
     * Stores the JSON string unchanged with apply; nothing here reads it back.
     */
    public static void saveBusinessInitInfo(String businessInitInfo, Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString(LocalSave.getSelectedBusinessId(context) + "_BusinessInitInfo", businessInitInfo);
        editor.apply();
    }

    public static void saveCanClaimFreeTrial(Context context, boolean canClaimFreeTrial) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean(LocalSave.getSelectedBusinessId(context) + "_canClaimFreeTrial", canClaimFreeTrial);
        editor.commit();
    }

    public static void saveCurrentPlanId(Context context, String currentPlanId) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString(LocalSave.getSelectedBusinessId(context) + "_currentPlanId", currentPlanId);
        editor.commit();
    }

    /**
     * currentAddOnIds must be non-null because it is iterated directly. Copying it into a HashSet
     * drops duplicates and order, so ["a","b","a"] is stored as {a, b}.
     */
    public static void saveCurrentAddOnIds(Context context, List<String> currentAddOnIds) {
        Set<String> set = new HashSet<String>();
        for (String addonId : currentAddOnIds) {
            set.add(addonId);
        }
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putStringSet(LocalSave.getSelectedBusinessId(context) + "_currentAddOnIds", set);
        editor.commit();
    }

    /**
     * Returns an empty list when nothing is stored. Element order follows HashSet iteration and
     * may differ from the order that was saved.
     */
    public static List<String> getCurrentAddOnIds(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        Set<String> set = new HashSet<String>();
        List<String> addonIds = new ArrayList<String>();
        set = mySP.getStringSet(LocalSave.getSelectedBusinessId(context) + "_currentAddOnIds", set);

        for (String addonId : set) {
            addonIds.add(addonId);
        }
        return addonIds;
    }

    public static void saveIsFreeTrialClaimed(Context context, boolean isFreeTrialClaimed) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean(LocalSave.getSelectedBusinessId(context) + "_isFreeTrialClaimed", isFreeTrialClaimed);
        editor.commit();
    }

    public static void saveIsFreeLitePlanEligible(Context context, boolean isFreeLitePlanEligible) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean(LocalSave.getSelectedBusinessId(context) + "_isFreeLitePlanEligible", isFreeLitePlanEligible);
        editor.commit();
    }

    public static void saveIsFreeLitePlanClaimed(Context context, boolean isFreeLitePlanClaimed) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean(LocalSave.getSelectedBusinessId(context) + "_isFreeLitePlanClaimed", isFreeLitePlanClaimed);
        editor.commit();
    }

    /**
     * Plain int per business. getfreeTrialRemainingDays returns 0 when nothing was saved.
     */
    public static void savefreeTrialRemainingDays(Context context, int freeTrialRemainingDays) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putInt(LocalSave.getSelectedBusinessId(context) + "_freeTrialRemainingDays", freeTrialRemainingDays);
        editor.commit();
    }

    public static boolean getCanClaimFreeTrial(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        boolean canClaimFreeTrial = false;
        canClaimFreeTrial = mySP.getBoolean(LocalSave.getSelectedBusinessId(context) + "_canClaimFreeTrial", false);
        return canClaimFreeTrial;
    }

    public static boolean getIsFreeTrialClaimed(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        boolean isFreeTrialClaimed = false;
        isFreeTrialClaimed = mySP.getBoolean(LocalSave.getSelectedBusinessId(context) + "_isFreeTrialClaimed", false);
        return isFreeTrialClaimed;
    }

    public static boolean getIsFreeLitePlanEligible(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        boolean isFreeLitePlanEligible = false;
        isFreeLitePlanEligible = mySP.getBoolean(LocalSave.getSelectedBusinessId(context) + "_isFreeLitePlanEligible", false);
        return isFreeLitePlanEligible;
    }

    public static boolean getIsFreeLitePlanClaimed(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        boolean isFreeLitePlanClaimed = false;
        isFreeLitePlanClaimed = mySP.getBoolean(LocalSave.getSelectedBusinessId(context) + "_isFreeLitePlanClaimed", false);
        return isFreeLitePlanClaimed;
    }

    /**
     * Returns null when no plan id was ever stored for the selected business.
     */
    public static String getCurrentPlanId(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        return mySP.getString(LocalSave.getSelectedBusinessId(context) + "_currentPlanId", null);
    }

    public static int getfreeTrialRemainingDays(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        return mySP.getInt(LocalSave.getSelectedBusinessId(context) + "_freeTrialRemainingDays", 0);
    }

    /**
     * Like saveBusinessInitInfo, but also stores the storefront item limit, the blocked flag, the
     * free-plan flag and, for reseller apps, a contact number. It then checks the user limit to
     * notify the home listener.
     */
    public static void saveBusinessInitInfoV2(Object object, Context context) {
        Gson gson = new Gson();
        if (object == null) {
            saveLimits(context, -1, ITEM);
            saveLimits(context, -1, REPORT);
            saveLimits(context, -1, USER);
        } else {
            String json = gson.toJson(object);
            saveBusinessInfoV2(json, context);
            // Same JSON round-trip as in saveBusinessInitInfo, here into BusinessInfoV2.
            // getEntitlement() and getLimitType() must be non-null.
            BusinessInfoV2 businessInfoV2 = gson.fromJson(json, BusinessInfoV2.class);
            saveLimits(context, businessInfoV2.getEntitlement().getItems(), ITEM);
            saveLimits(context, businessInfoV2.getEntitlement().getReports(), REPORT);
            saveLimits(context, businessInfoV2.getEntitlement().getUsers(), USER);
            saveLimits(context, businessInfoV2.getEntitlement().getSf_items(), SFITEMS);
            saveBlock(context, businessInfoV2.getBlocked());
            setAllowFreePlan(context, businessInfoV2.isAllowFreePlan());
            // Flags are only set to true here and are never cleared first. A flag stored by an
            // earlier save stays until saveBusinessInitInfo or saveHardLimit/saveSoftLimit
            // overwrites it.
            if (businessInfoV2.getLimitType().equalsIgnoreCase("hard")) {
                saveHardLimit(context, true);
            } else if (businessInfoV2.getLimitType().equalsIgnoreCase("soft")) {
                saveHardLimit(context, true);
            }
            saveIsFreeTrialClaimed(context, businessInfoV2.getFreeTrial());
            savefreeTrialRemainingDays(context, businessInfoV2.getFreeTrialRemainingDays());
            saveCurrentPlanId(context, businessInfoV2.getCurrentPlanId());
            saveCurrentAddOnIds(context, businessInfoV2.getCurrentAddOnIds());
            saveLastPlayBillingProductId(context, businessInfoV2.getLastPlayBillingProductId());
            saveCurrentSubscriptionPeriod(context, businessInfoV2.getCurrentSubscriptionPeriod());
            // Saved only for reseller apps that have a reseller id and a non-empty number.
            // getWhatsappNumber() must be non-null when resellerInfo exists, because isEmpty is
            // called on it.
            if (Common.isResellerApp(context) && businessInfoV2.getResellerInfo() != null
                    && !businessInfoV2.getResellerInfo().getWhatsappNumber().isEmpty() && LocalSave.getResellerId(context) != null) {
                saveResellerWhatsappContact(context, LocalSave.getResellerId(context), businessInfoV2.getResellerInfo().getWhatsappNumber());
            }
        }

        // Runs after both branches. After a null save the user limit is -1, so this block is
        // skipped. With a real limit, a disallowed free plan calls U0 and returns before any role
        // lookup.
        if (getLimits(context, USER) != -1) {
            // getAllowFreePlan defaults to true, so a business that never stored the flag goes on
            // to the cached role lookup.
            if (!getAllowFreePlan(context)) {
                if (StateValue.stateHomeBaseListener != null) {
                    StateValue.stateHomeBaseListener.U0();
                }
                return;
            }

            // Non-owner roles of a limited business are reported to the home screen
            Reff.getUserBusiness(context).S(LocalSave.getSelectedBusinessId(context)).m(t57.CACHE).j(documentSnapshot -> {
                // The role comparison ignores case, so "Owner" also skips the l0 call.
                if (documentSnapshot.d() && documentSnapshot.c("role")) {
                    if (!documentSnapshot.t("role").equalsIgnoreCase("owner") && StateValue.stateHomeBaseListener != null) {
                        StateValue.stateHomeBaseListener.l0();
                    }
                }
            });
        }
    }

    /**
     * Set by saveBusinessInitInfo when the limit type is "soft". A soft limit lets checks warn but
     * still allow the action.
     */
    public static void saveSoftLimit(Context context, boolean limit) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean(LocalSave.getSelectedBusinessId(context) + "_softLimit", limit);
        editor.commit();
    }

    /**
     * Defaults to false, so a business with no stored flag behaves as if neither limit type
     * applied.
     */
    public static boolean getSoftLimit(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        boolean hardLimit = false;
        hardLimit = mySP.getBoolean(LocalSave.getSelectedBusinessId(context) + "_softLimit", false);
        return hardLimit;
    }

    /**
     * Set when the limit type is "hard". Check methods then refuse the action once the limit is
     * reached.
     */
    public static void saveHardLimit(Context context, boolean limit) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean(LocalSave.getSelectedBusinessId(context) + "_hardLimit", limit);
        editor.commit();
    }

    public static boolean getHardLimit(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        boolean hardLimit = false;
        hardLimit = mySP.getBoolean(LocalSave.getSelectedBusinessId(context) + "_hardLimit", false);
        return hardLimit;
    }

    /**
     * Builds a greeting from resources ew5.V and ew5.Q0 around a value taken from the current
     * FirebaseAuth user. For USER or REPORT it appends the stored limit between two more
     * resources, e.g. a user limit of 3 gives N0 text + " 3 " + M0 text. Any other error, such as
     * ITEM, gets only the greeting. There must be a signed-in user.
     */
    private static String getUpgradeMessage(String error, Context context) {
        String descriptionText = context.getString(ew5.V) + " " + FirebaseAuth.getInstance().i().W1() + ",\n\n" +
                context.getString(ew5.Q0) + "\n\n";
        String remainingText = "";
        if (error.equalsIgnoreCase(USER)) {
            remainingText = context.getString(ew5.N0) + " " + getLimits(context, USER) + " " + context.getString(ew5.M0);
        } else if (error.equalsIgnoreCase(REPORT)) {
            remainingText = context.getString(ew5.O0) + " " + getLimits(context, REPORT) + " " + context.getString(ew5.P0);
        }
        return descriptionText + remainingText;
    }

    private static String getCongralationMessage(String error, Context context) {
        String descriptionText = "";
        return descriptionText;
    }

    private static void callUpgrade(Context context) {
    }


    /**
     * Dismissing the dialog, including through the X0 button, calls e() on
     * StateValue.stateHomeBaseListener without a null check, so the listener must be set before
     * this is used.
     */
    public static void callCongDialog(final String error, final Context context) {
        final gb4 dialog = new gb4.d(context).i(iu5.q, false).c(false).k(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                StateValue.stateHomeBaseListener.e();
            }
        })

                .L(
                        "lato_bold.ttf",
                        "lato_regular.ttf"
                )
                .G();

        dialog.h().findViewById(ts5.X0).setOnClickListener(arg0 -> {

            dialog.dismiss();
        });

        TextView message = dialog.h().findViewById(ts5.d0);
        message.setText(getCongralationMessage(error, context));

    }

    /**
     * Builds the update dialog from layout iu5.v with the lato fonts and stores it in updateDialog
     * so the dismiss listener can reach it.
     */
    public static void callAppUpdateDialog(final Context context) {
        // Reopens itself on dismiss so the update prompt cannot be closed
        updateDialog = new gb4.d(context).i(iu5.v, false).c(false).k(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                updateDialog.show();
            }
        }).L(
                "lato_bold.ttf",
                "lato_regular.ttf"
        ).G();

        (updateDialog.h().findViewById(ts5.X0)).setOnClickListener(arg0 -> {
            final String appPackageName = context.getPackageName();
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
        });

        (updateDialog.h().findViewById(ts5.X)).setVisibility(View.GONE);
    }

    /**
     * The X0 button dismisses the dialog and then either opens help chat (white-label apps other
     * than Ejmaly, and only when the context is an Activity) or calls n0. The X button only
     * dismisses. Unlike the other dialog builders here, this one calls show() itself.
     */
    private static void callUpgradeDialog(final String error, final Context context) {
        gb4 dialog = new gb4.d(context).i(iu5.u, false).c(false)
                .L(
                        "lato_bold.ttf",
                        "lato_regular.ttf"
                )
                .G();

        dialog.h().findViewById(ts5.X0).setOnClickListener(arg0 -> {
            dialog.dismiss();
            if (Common.isWhiteLabel(context) && !Common.isEjmaly(context)) {
                if (context instanceof Activity) {
                    Common.openHelpChat((Activity) context, "screen", "WarnParallelLoginActivity");
                }
            } else {
                if (StateValue.stateHomeBaseListener != null) {
                    StateValue.stateHomeBaseListener.n0();
                }
            }
            StateValue.stateHomeBaseListener.n0();
        });

        dialog.h().findViewById(ts5.X).setOnClickListener(arg0 -> {
            dialog.dismiss();
        });

        // The message depends on error: only USER and REPORT add the limit text; see
        // getUpgradeMessage.
        TextView message = dialog.h().findViewById(ts5.d0);
        message.setText(getUpgradeMessage(error, context));
        dialog.show();
    }

    public static void freeClaimDialog() {


    }

    /**
     * Calls A() on the home listener only when the blocked flag is stored. The listener is not
     * null-checked here.
     */
    public static void isBusinessBlocked(Context context) {
        if (getBlock(context)) {
            StateValue.stateHomeBaseListener.A();
        }
    }

    /**
     * Uses apply, so the value lands on disk asynchronously. Later reads in the same process still
     * see it at once.
     */
    public static void setAllowFreePlan(Context context, boolean allowed) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT, 0);
        sharedPreferences.edit().putBoolean(LocalSave.getSelectedBusinessId(context) + "_free_plan_allowed", allowed).apply();
    }

    /**
     * Defaults to true, so free-plan use counts as allowed until a save stores false.
     */
    public static Boolean getAllowFreePlan(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(DEFAULT, 0);
        return sharedPreferences.getBoolean(LocalSave.getSelectedBusinessId(context) + "_free_plan_allowed", true);
    }

    /**
     * Lazy creation with no synchronization; the first caller creates the instance.
     */
    public static Subscribe getInstance() {
        if (subscribe == null) {
            subscribe = new Subscribe();
        }
        return subscribe;
    }

    private Subscribe() {
    }

    /**
     * Stored under "_planId". getPlanId returns "" rather than null when nothing is stored.
     */
    public static void savePlanId(Context context, String planId) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString(LocalSave.getSelectedBusinessId(context) + "_planId", planId);
        editor.commit();
    }

    public static String getPlanId(Context context, String id) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        return mySP.getString(LocalSave.getSelectedBusinessId(context) + "_planId", "");
    }

    /**
     * Stores the given int under the "_saveTrialDays" key. getTrialDays returns 0 when unset.
     */
    public static void saveTrialDays(Context context, int planId) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putInt(LocalSave.getSelectedBusinessId(context) + "_saveTrialDays", planId);
        editor.commit();
    }

    public static int getTrialDays(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        return mySP.getInt(LocalSave.getSelectedBusinessId(context) + "_saveTrialDays", 0);
    }

    /**
     * Key is "<businessId>_<key>", e.g. business "b1" with ITEM gives "b1_items". The stored int
     * is the second argument, and -1 is used as no limit.
     */
    public static void saveLimits(Context context, int trialDays, String key) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putInt(LocalSave.getSelectedBusinessId(context) + "_" + key, trialDays);
        editor.commit();
    }

    /**
     * Null is stored as-is, and getLastPlayBillingProductId also returns null when unset.
     */
    public static void saveLastPlayBillingProductId(Context context, String lastPlayBillingProductId) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString(LocalSave.getSelectedBusinessId(context) + "_lastPlayBillingProductId", lastPlayBillingProductId);
        editor.commit();
    }

    public static String getLastPlayBillingProductId(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        return mySP.getString(LocalSave.getSelectedBusinessId(context) + "_lastPlayBillingProductId", null);
    }

    public static void saveCurrentSubscriptionPeriod(Context context, String currentSubscriptionPeriod) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString(LocalSave.getSelectedBusinessId(context) + "_CurrentSubscriptionPeriod", currentSubscriptionPeriod);
        editor.commit();
    }

    /**
     * Defaults to "P1Y", the ISO 8601 duration for one year, when no period was stored.
     */
    public static String getCurrentSubscriptionPeriod(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        return mySP.getString(LocalSave.getSelectedBusinessId(context) + "_CurrentSubscriptionPeriod", "P1Y");
    }

    public static void savePlanCurrency(Context context, String currency) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString(LocalSave.getSelectedBusinessId(context) + "_savePlanCurrency", currency);
        editor.commit();
    }

    /**
     * Defaults to "INR", an ISO 4217 currency code, when nothing was stored for the business.
     */
    public static String getPlanCurrency(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        return mySP.getString(LocalSave.getSelectedBusinessId(context) + "_savePlanCurrency", "INR");
    }

    /**
     * Simple per-business boolean, false by default in getFreeUpgradeEligible.
     */
    public static void saveFreeUpgradeEligible(Context context, boolean isFreeUpgradeEligible) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putBoolean(LocalSave.getSelectedBusinessId(context) + "_freeUpgradeEligible", isFreeUpgradeEligible);
        editor.commit();
    }

    public static boolean getFreeUpgradeEligible(Context context) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        return mySP.getBoolean(LocalSave.getSelectedBusinessId(context) + "_freeUpgradeEligible", false);
    }

    /**
     * Keyed by reseller id, not by business id, so every business under the same reseller shares
     * one stored number.
     */
    public static void saveResellerWhatsappContact(Context context, String resellerId, String number) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        SharedPreferences.Editor editor = mySP.edit();
        editor.putString("reseller_" + resellerId + "_whatsappNumber", number);
        editor.apply();
    }

    public static String getResellerWhatsappContact(Context context, String resellerId) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        return mySP.getString("reseller_" + resellerId + "_whatsappNumber", null);
    }

    /**
     * Returns -1 when the limit was never saved. All check methods except
     * checkStaffLimitCrossedMessage treat -1 as no limit.
     */
    public static int getLimits(Context context, String key) {
        SharedPreferences mySP = context.getSharedPreferences(DEFAULT, 0);
        return mySP.getInt(LocalSave.getSelectedBusinessId(context) + "_" + key, -1);
    }

    /**
     * Prints the user limit to standard output, then reports a crossed limit only when count is at
     * least the limit and a soft or hard flag is set. With limit 5: count 4 gives false, count 5
     * gives true only if a flag is set.
     */
    public static boolean checkStaffLimitCrossedMessage(Context context, int count) {
        System.out.println(getLimits(context, USER));

        if (count < getLimits(context, USER)) {
            return false;
        } else if (getSoftLimit(context) || getHardLimit(context)) {
            return true;
        }
        return false;
    }

    /**
     * Checks whether one more user fits, so with limit 3 and count 2 the sum 3 >= 3 counts as
     * reached. Hard: optional dialog, returns false. Soft: optional dialog, returns showDialog.
     * Neither flag: the dialog always opens and false is returned.
     */
    public static boolean checkStaffLimit(int count, Context context, boolean showDialog) {

        if (getLimits(context, USER) == -1) {
            return true;
        }

        // Compares count + 1 against the limit because the check runs before the new user is
        // added.
        if ((count + 1) >= (getLimits(context, USER))) {
            if (getHardLimit(context)) {
                if (showDialog)
                    callUpgradeDialog(USER, context);
                return false;
            } else if (getSoftLimit(context)) {
                if (showDialog)
                    callUpgradeDialog(USER, context);
                return showDialog;
            } else {
                callUpgradeDialog(USER, context);
                return false;
            }
        }

        return true;
    }

    /**
     * Returns false for no limit (-1). Otherwise it returns true only when count reaches the limit
     * and a soft or hard flag is set, e.g. limit 50 with count 50.
     */
    public static boolean checkItemLimitCrossedMessage(Context context, int count) {
        System.out.println(getLimits(context, ITEM));

        if (getLimits(context, ITEM) == -1) {
            return false;
        }
        if (count < getLimits(context, ITEM)) {
            return false;
        } else if (getSoftLimit(context) || getHardLimit(context)) {
            return true;
        }
        return false;
    }

    /**
     * Unlike checkStaffLimit, count is compared without adding one, so with limit 50 a count of 50
     * is already at the limit. The branches for each flag follow the same pattern as
     * checkStaffLimit.
     */
    public static boolean checkItemLimit(int count, Context context, boolean showDialog) {

        if (getLimits(context, ITEM) == -1) {
            return true;
        }

        if ((count) >= (getLimits(context, ITEM))) {
            if (getHardLimit(context)) {
                if (showDialog) {
                    callUpgradeDialog(ITEM, context);
                }
                return false;
            } else if (getSoftLimit(context)) {
                if (showDialog) {
                    callUpgradeDialog(ITEM, context);
                }
                return showDialog;
            } else {
                callUpgradeDialog(ITEM, context);
                return false;
            }
        }

        return true;
    }

    /**
     * Uses strictly greater-than, so with limit 10 a count of 10 passes and 11 does not. Under a
     * soft limit it returns showDialog without any dialog. With neither flag set it returns true.
     */
    public static boolean checkSFItemLimit(int count, Context context, boolean showDialog) {

        if (getLimits(context, SFITEMS) == -1) {
            return true;
        }

        if ((count) > (getLimits(context, SFITEMS))) {
            if (getHardLimit(context)) {
                if (showDialog) {
                    callUpgradeDialog(SFITEMS, context);
                }
                return false;
            } else if (getSoftLimit(context)) {
                return showDialog;
            }
        }

        return true;
    }

    /**
     * The limit is a maximum span in days between from and to. With limit 30, a 31-day range is
     * over: hard or no flag shows the dialog and returns false, soft shows it but returns true.
     */
    public static boolean checkReportLimit(Calendar from, Calendar to, Context context) {
        if (getLimits(context, REPORT) == -1) {
            return true;
        }

        // getDifference treats a null from as now; to must be non-null.
        final long diff = getDifference(from, to);

        if (diff > (getLimits(context, REPORT))) {
            if (getHardLimit(context)) {
                callUpgradeDialog(REPORT, context);
                return false;
            } else if (getSoftLimit(context)) {
                callUpgradeDialog(REPORT, context);
                return true;
            } else {
                callUpgradeDialog(REPORT, context);
                return false;
            }
        }

        return true;
    }

    /**
     * Premium means a stored BusinessInfoV2 with a non-empty current product id, or with the free
     * extension enabled. Nothing stored or a parse failure gives false.
     */
    public static Boolean isPremium(Context context) {
        BusinessInfoV2 businessInfoV2 = getBusinessInfoV2(context);
        return businessInfoV2 != null && ((businessInfoV2.getCurrentProductId() != null &&
                !businessInfoV2.getCurrentProductId().isEmpty()) || businessInfoV2.isFreeExtensionEnabled());
    }

    // Absolute difference in whole days; a null start means now
    public static long getDifference(Calendar d1, final Calendar d2) {
        // Reassigning the parameter only changes the local reference; the caller's variable is
        // untouched.
        if (d1 == null) {
            d1 = Calendar.getInstance();
        }
        SimpleDateFormat format = new SimpleDateFormat("dd MM yyyy", Locale.US);
        final long diff = (d1.getTimeInMillis() - d2.getTimeInMillis());

        // DAYS.convert truncates toward zero, so 36 hours count as 1 day. Math.abs makes the
        // argument order irrelevant, e.g. -2 days becomes 2.
        return Math.abs(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));
    }


}
