/*
 * Handles a OneSignal notification being opened, turning keys in its additional data into at most
 * one call on the stored listener. Keys are tested in a fixed order and the first match wins, so a
 * payload carrying both update and link only opens the update. Missing data or no recognised key
 * falls through to screen 1001.
 */
package com.synevik.library;

import android.content.Context;

public class NotificationActionHandler implements com.onesignal.OneSignal.OSNotificationOpenedHandler {

    public final Context context;
    public NotificationActionListener actionListener;

    public NotificationActionHandler(Context context, NotificationActionListener actionListener) {
        this.context = context;
        this.actionListener = actionListener;
    }

    // Routes an opened notification to the listener based on the keys in its additional data.
    @Override
    public void notificationOpened(com.onesignal.OSNotificationOpenedResult result) {
        result.getAction().getType();

        NotificationData data = result.getNotification().getAdditionalData();

        // Only a tutorial value equal to "tutorial", ignoring case, enters here; any other
        // tutorial value drops through to the later keys.
        if (data != null && data.getString("tutorial", null) != null && data.getString("tutorial", null).equalsIgnoreCase("tutorial")) {
            String tutorialDeepLink = data.getString("tutorial", null);
            if (tutorialDeepLink != null && tutorialDeepLink.equalsIgnoreCase("tutorial")) {
                actionListener.openTutorial();
            }
        } else if (data != null && data.getString("update", null) != null) {
            actionListener.openUpdate();
        } else if (data != null && data.getString("reports", null) != null) {
            // The dates are passed on as raw strings and may be null; is_pos and is_today default
            // to true when absent.
            String start = data.getString("start_date", null);
            String end = data.getString("end_date", null);
            boolean isPos = data.getBoolean("is_pos", true);
            boolean isToday = data.getBoolean("is_today", true);
            actionListener.openReport(start, end, isPos, isToday);
        } else if (data != null && data.getString("link", null) != null) {
            String deepLink = data.getString("link", null);
            actionListener.openLink(deepLink);
        } else if (data != null && data.getString("subPay", null) != null) {
            String paySubcription = data.getString("subPay", null);
            actionListener.openSubscriptionPayment(paySubcription);
        } else if (data != null && data.getString("additem", null) != null) {
            // From here each key is only tested for presence; its value is ignored and a fixed
            // screen code is opened, e.g. additem gives 300.
            actionListener.openScreen(300);
        } else if (data != null && data.getString("createcustomer", null) != null) {
            actionListener.openScreen(200);
        } else if (data != null && data.getString("addstuff", null) != null) {
            actionListener.openScreen(400);
        } else if (data != null && data.getString("help", null) != null) {
            actionListener.openScreen(500);
        } else if (data != null && data.getString("lowstocklist", null) != null) {
            actionListener.openScreen(600);
        } else if (data != null && data.getString("addexpense", null) != null) {
            actionListener.openScreen(700);
        } else if (data != null && data.getString("buyprinter", null) != null) {
            actionListener.openScreen(800);
        } else if (data != null && data.getString("addprinter", null) != null) {
            actionListener.openScreen(10000);
        } else if (data != null && data.getString("receiptsettings", null) != null) {
            actionListener.openScreen(900);
        } else if (data != null && data.getString("type", null) != null) {
            // With a type key, a non-empty sfOrder means no listener call; if sfOrder is missing
            // or empty, the value entry, possibly null, goes to openTypedNotification.
            String your_first_sf_order_taken = data.getString("sfOrder", "");
            if (your_first_sf_order_taken.equalsIgnoreCase("")) {
                String value = data.getString("value", null);
                actionListener.openTypedNotification(value);
            }
        } else {
            // Reached when data is null as well as when none of the keys above is present.
            actionListener.openScreen(1001);
        }
    }
}
