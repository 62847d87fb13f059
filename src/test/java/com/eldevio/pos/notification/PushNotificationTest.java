/*
 * Drives the app's OneSignal notification-opened path under Robolectric. A signed-in owner with a
 * selected business reaches the home screen on the counter, and then each JSON payload is opened
 * in turn. After each one, the next started intent is checked for the expected screen class. The
 * REST server, providers, Firestore restart, sign-in and business selection are all set up before
 * the home screen starts. The registration flag is set only after the home screen is up. The
 * controllers handed to startHomeOnCounter and the server are torn down after the test.
 */
package com.eldevio.pos.notification;

import static com.elnevia.pos.TestSupport.map;
import static com.elnevia.pos.TestSupport.startHomeOnCounter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.eldevio.pos.common.helper.LocalSave;
import com.eldevio.pos.common.helper.Reff;
import com.eldevio.pos.common.singleton.StateValue;
import com.eldevio.pos.main.activity.HomeBaseActivity;
import com.elnevia.pos.StartApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.onesignal.OneSignal;
import com.onesignal.OSNotificationOpenedResult;
import com.synevik.stubserver.RestStubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Push messages (job 78 and the other keys): an opened notification reaches the handler that the
 * app registered with OneSignal, and its key opens its screen over the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {

    /**
     * Filled through startHomeOnCounter, so every activity it builds can be shut down after the
     * test instead of outliving it.
     */
    private final List<ActivityController<?>> screens = new ArrayList<>();
    private RestStubServer server;

    @After
    public void destroyScreens() {
        for (ActivityController<?> controller : screens) {
            // Pause, stop and destroy follow the Android lifecycle order; skipping straight to
            // destroy from a resumed state is not a lifecycle path Robolectric drives.
            controller.pause().stop().destroy();
        }
        // The server is started inside the test, so it is stopped here rather than in a setup
        // method's counterpart.
        server.stop();
    }

    @Test
    public void eachKeyOpensItsScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        server = RestStubServer.start();
        StartApp.createProviders(app);
        FirebaseFirestore.restart();
        FirebaseAuth.getInstance().signIn("u1", "owner@example.com", "Owner");
        Reff.business.S("b1").w(map("name", "Corner Shop", "oId", "b1"));
        LocalSave.saveSelectedBusinessId(app, "b1");
        HomeBaseActivity home = startHomeOnCounter(screens);
        // Set after the home screen is up and just before any payload is opened.
        StateValue.synevikRegistrationDone = true;

        // Each row pairs a payload's JSON text with the fully qualified class name of the activity
        // its open must start; the link and reports payloads both land on the splash screen rather
        // than a direct target.
        String[][] keys = {
                {"{\"buyprinter\":\"1\"}", "com.eldevio.pos.buy.activity.BuyHardwareActivity"},
                {"{\"addexpense\":\"1\"}", "com.eldevio.pos.expense.activity.AddEntryActivity"},
                {"{\"createcustomer\":\"1\"}", "com.eldevio.pos.customer.customermanager.CustomerManagerActivity"},
                {"{\"additem\":\"1\"}", "com.eldevio.com.inventory.activity.ItemEditorActivity"},
                {"{\"addstuff\":\"1\"}", "com.eldevio.pos.staff.activity.StaffManagerActivity"},
                {"{\"addprinter\":\"1\"}", "com.eldevio.pos.printer.activity.PrinterActivity"},
                {"{\"receiptsettings\":\"1\"}", "com.eldevio.pos.salescounter.activity.ReceiptSettingActivity"},
                {"{\"subPay\":\"monthly\"}", "com.eldevio.pos.business.activity.SubscriptionActivity"},
                {"{\"tutorial\":\"Tutorial\"}", "com.eldevio.pos.common.activity.HelpActivity"},
                {"{\"help\":\"1\"}", "com.synevik.library.ui.screens.chat.HcChatActivity"},
                {"{\"link\":\"https://example.com/offer\"}", "com.elnevia.pos.activity.SplashScreenActivity"},
                {"{\"reports\":\"1\",\"start_date\":\"20240101\",\"is_today\":false}",
                        "com.elnevia.pos.activity.SplashScreenActivity"},
        };
        // Declared outside the loop so that, after it ends, it holds the intent from the last row
        // (the reports payload), whose extras are checked below.
        Intent opened = null;
        for (String[] key : keys) {
            OneSignal.open(new OSNotificationOpenedResult(new JSONObject(key[0])));
            // getNextStartedActivity removes the intent it returns, so each round sees only what
            // its own payload started; a null means nothing was started at all.
            opened = shadowOf(app).getNextStartedActivity();
            // The payload text is the failure message, so a failing assertion names the key that
            // broke.
            assertNotNull(key[0], opened);
            assertEquals(key[0], key[1], opened.getComponent().getClassName());
        }
        // The report's dates go through the splash to the home screen's reports tab.
        assertEquals("20240101", opened.getStringExtra("start_date"));
        // The false default makes a missing reports extra fail the assertion rather than pass
        // silently.
        assertTrue(opened.getBooleanExtra("reports", false));

        // The low-stock list opens in the home screen's reports tab.
        OneSignal.open(new OSNotificationOpenedResult(new JSONObject("{\"lowstocklist\":\"1\"}")));
        // This payload's result is looked up as a fragment in the home activity, not as a started
        // intent, so the main looper is drained first to run any posted fragment transaction.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("ReportListFragment"));
    }
}
